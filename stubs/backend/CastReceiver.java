// Stand-in for the receiving TV of screen casting (a BJCast receiver on the Wi-Fi): answers the casting engine's control connection as the TV at one address, on this machine.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Speaks the line protocol of the engine stand-in (stubs/native/bjcast_sender.c). Every receiver
 * address leads here once the system property bjcast.receiver is set to {@link #address()}; the TV
 * answers only for its own address and the control port, other devices don't answer.
 */
public final class CastReceiver {

    /** The control port that receivers listen on (ProjectionManager connects there). */
    public static final int PORT = 8190;

    private final String ip;
    private ServerSocket server;
    private volatile String sender;
    private volatile int frames;
    private volatile boolean casting;

    /** The TV at ip (the address its QR code shows). */
    public CastReceiver(String ip) {
        this.ip = ip;
    }

    public CastReceiver start() throws IOException {
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "cast-receiver");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    /** host:port, the value for the system property bjcast.receiver. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** What the TV shows: the screen of a sender once its frames arrive, or its idle picture. */
    public String shows() {
        if (casting) {
            return frames > 0 ? "screen of " + sender + " (" + frames + " frames)" : "idle, " + sender + " connected, no frames yet";
        }
        return sender == null ? "idle" : "idle, cast from " + sender + " ended";
    }

    public boolean casting() {
        return casting;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "cast-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        boolean answered = false;
        try (Socket socket = s) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String[] hello = line(in).split(" ", 4);
            if (!hello[0].equals("HELLO") || !hello[1].equals(ip) || !hello[2].equals(String.valueOf(PORT))) {
                return; // no device at that address
            }
            sender = hello.length > 3 ? hello[3] : "";
            frames = 0;
            casting = answered = true;
            out.write(("MEDIA " + (PORT + 2) + " " + (PORT + 4) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            for (String l = line(in); l != null && !l.equals("BYE"); l = line(in)) {
                if (l.startsWith("VIDEO ")) {
                    in.readNBytes(Integer.parseInt(l.split(" ")[1]));
                    frames++;
                }
            }
        } catch (IOException | RuntimeException ignored) {
        } finally {
            if (answered) {
                casting = false;
            }
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                return b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
            }
            b.write(c);
        }
        return b.toString(StandardCharsets.UTF_8);
    }
}
