package cn.ralrobex.mooc;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app from its launcher with the user's steps (README):
 * mvn -q test -Dtest=AppHostRun -Dsteps="tap forward_confirm; wait 2000" or -DstepsFile=steps.txt
 * (one step a line). Prints the screen after the start and after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHostRun {

    @Test
    public void run() throws Exception {
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("stepsFile");
        if (file != null) {
            steps.addAll(Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8));
        }
        String inline = System.getProperty("steps");
        if (inline != null) {
            steps.addAll(Arrays.asList(inline.split(";")));
        }
        AppHost host = new AppHost();
        try {
            host.launch();
            System.out.println(host.describe());
            for (String step : steps) {
                if (step.trim().isEmpty()) {
                    continue;
                }
                System.out.println("> " + step.trim());
                host.step(step);
                System.out.println(host.describe());
            }
        } finally {
            host.stop();
        }
    }
}
