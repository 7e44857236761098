package cn.ralrobex.cordova.plugins;

import static org.junit.Assert.assertTrue;

import cn.ralrobex.mooc.AppHost;
import cn.ralrobex.mooc.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;

/**
 * Jobs of the pages' plug-ins, run with the start command's steps from the launcher; what the host
 * prints (page: ..., toast: ..., intent: ..., screens) is kept for the checks.
 */
public abstract class PageJobTest {

    protected AppHost host;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void keepPrinted() {
        console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                printed.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                console.write(b, off, len);
                printed.write(b, off, len);
            }
        }, true, StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.stop();
        }
        System.setOut(console);
    }

    /** A new student on the main screen, with the home tab's page shown. */
    protected void loggedIn(String phone) throws Exception {
        host = new AppHost().launch();
        steps("tap forward_confirm", "tap skip_view", "register " + phone + " secret-1", "tap login_other",
                "type userNameInput " + phone, "type passwordInput secret-1", "check checkBox", "tap login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
    }

    /** Runs the steps; returns what the host printed while they ran. */
    protected String steps(String... lines) throws Exception {
        printed.reset();
        for (String line : lines) {
            host.step(line);
            System.out.println(host.describe());
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    protected static void assertHas(String printed, String... parts) {
        for (String part : parts) {
            assertTrue("expected " + part + " in:\n" + printed, printed.contains(part));
        }
    }
}
