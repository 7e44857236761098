package cn.ralrobex.mooc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.EncryptUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;

import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import backend.Backend;
import services.core.Account;
import services.core.Session;

/** Starts the backend stand-in on 127.0.0.1 and points the app's hosts at it. */
public abstract class BackendTestBase {

    static Backend backend;
    private static int phones;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend().start(0);
        System.setProperty(Backend.PROPERTY, backend.address());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(Backend.PROPERTY);
    }

    @Before
    public void pointAtBackend() {
        URLConstants.changeDomain(URLConstants.AREA_CN);
        // The loaders' host, copied when their class was first loaded (maybe in an earlier test class), is copied anew.
        cn.ralrobex.mooc.loader.BaseLoader.BACKEND_SERVICE_HOST = URLConstants.BACKEND_SERVICE_HOST;
        Session.session().setAccount(new Account());
    }

    /** Collects one ApiCallback answer. */
    static final class Answer implements ApiUtils.ApiCallback {
        volatile boolean done;
        int code;
        String msg;
        String data;
        String failure;

        @Override
        public void success(int code, String msg, String data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            done = true;
        }

        @Override
        public void fail(String msg) {
            failure = msg;
            done = true;
        }

        JSONObject json() throws Exception {
            return new JSONObject(data);
        }
    }

    /** Runs the call and lets the main looper deliver its answer. */
    static Answer call(Consumer<Answer> request) throws Exception {
        Answer a = new Answer();
        request.accept(a);
        long end = System.currentTimeMillis() + 15000;
        while (!a.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no answer", a.done);
        return a;
    }

    static String newPhone() {
        return String.format("139%08d", ++phones + (int) (System.nanoTime() % 1000) * 1000);
    }

    /** The captcha a person would read off the image. */
    static String[] captcha() throws Exception {
        Answer img = call(a -> UserApi.getVerifyCodeImage(a));
        assertEquals(1, img.code);
        String verKey = img.json().getString("verKey");
        return new String[]{verKey, backend.captcha(verKey)};
    }

    /** Registers through the register screen's calls; returns the phone (also the login name). */
    static String register(String password) throws Exception {
        String phone = newPhone();
        String[] cap = captcha();
        assertEquals(1, call(a -> UserApi.getSmsRegisterVerifyCode(phone, "86", cap[0], cap[1], a)).code);
        Answer reg = call(a -> UserApi.registerByPhone(phone, password, phone, backend.sentCode(phone), a));
        assertEquals(1, reg.code);
        return phone;
    }

    /** Logs in with the password as the login screen does and makes the account the session's. */
    static Account login(String name, String password) throws Exception {
        Answer in = call(a -> {
            try {
                AccountApi.login(name, EncryptUtils.md5Encrypt(password), a);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(200, in.code);
        Account account = Account.parseJson(StringUtil.getRStr(in.json().optString("result")));
        Session.session().setAccount(account);
        return account;
    }

    /** Switches the session's user to the teacher role, as the role switch does. */
    static Account becomeTeacher() throws Exception {
        Answer sw = call(a -> UserApi.switchUserStatus(Session.session().getAccount().getToken(), a));
        assertEquals(1, sw.code);
        Account account = Account.parseJson(sw.data);
        Session.session().setAccount(account);
        return account;
    }
}
