package cn.ralrobex.mooc;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import backend.Backend;

/**
 * Runs before Robolectric creates the Application of a test: when no backend is named yet, it names
 * a free port on 127.0.0.1 (kept for the whole run), so every host the app builds, also at class
 * initialisation, points at the stand-in that AppHost starts there. Listed in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public class HostBackendPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (System.getProperty(Backend.PROPERTY) != null) {
            return;
        }
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty(Backend.PROPERTY, "127.0.0.1:" + free.getLocalPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
