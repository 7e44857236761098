/*
 * Builds TLS sockets from an SSLContext whose only trust manager is MyX509TrustManager, then
 * widens each socket's enabled protocols. Every createSocket overload hands its arguments to the
 * delegate factory and passes the result through enableTLS, so each socket gets the same protocol
 * treatment. Cipher suite lists come straight from the delegate.
 */
package cn.ralrobex.mooc.api.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * TLS sockets checked with MyX509TrustManager (the same manager the clients pass to OkHttp), with
 * TLS 1.2 and 1.3 switched on where the platform has them.
 */
public class MyTLSSocketFactory extends SSLSocketFactory {

    /**
     * These are added to a socket only when it supports them, and in this order, after the
     * protocols it already has on.
     */
    private static final String[] PROTOCOLS = {"TLSv1.2", "TLSv1.3"};

    private final SSLSocketFactory delegate;

    public MyTLSSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and a null random source leave those parts at the context's
            // defaults; only the trust side is set here.
            context.init(null, new TrustManager[]{new MyX509TrustManager()}, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Any failure to get or set up the context becomes an unchecked exception, so the
            // constructor declares no checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    private Socket enableTLS(Socket socket) {
        // A socket that is not an SSLSocket is returned as it came, with no protocol change.
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            List<String> supported = Arrays.asList(ssl.getSupportedProtocols());
            // The enabled list is copied into an ArrayList because the list from Arrays.asList has
            // a fixed size, and add would throw.
            List<String> enabled = new ArrayList<>(Arrays.asList(ssl.getEnabledProtocols()));
            for (String p : PROTOCOLS) {
                // Protocols already on are kept, and a protocol is added only if the socket
                // supports it and it is not yet enabled, so no name appears twice. For example,
                // enabled [TLSv1.2] with supported [TLSv1.2, TLSv1.3] becomes [TLSv1.2, TLSv1.3].
                if (supported.contains(p) && !enabled.contains(p)) {
                    enabled.add(p);
                }
            }
            ssl.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableTLS(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }
}
