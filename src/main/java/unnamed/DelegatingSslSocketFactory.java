/*
 * Wraps another SSLSocketFactory so every socket it creates passes through configureSocket before
 * being returned, letting subclasses adjust each SSLSocket in one place. Cipher suite queries go
 * straight to the delegate, while all createSocket overloads funnel through wrapSocket.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public abstract class DelegatingSslSocketFactory extends SSLSocketFactory {
    /**
     * Performs the actual socket creation; set once in the constructor.
     */
    private final SSLSocketFactory delegate;

    public DelegatingSslSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public SSLSocket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing socket; autoClose decides whether closing the SSL socket
        // also closes the underlying one.
        return this.wrapSocket(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public SSLSocket createSocket(String host, int port) throws IOException {
        return this.wrapSocket(this.delegate.createSocket(host, port));
    }

    @Override
    public SSLSocket createSocket() throws IOException {
        // The socket here is unconnected, so configureSocket runs before any connect or handshake.
        return this.wrapSocket(this.delegate.createSocket());
    }

    @Override
    public SSLSocket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return this.wrapSocket(this.delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public SSLSocket createSocket(InetAddress address, int port) throws IOException {
        return this.wrapSocket(this.delegate.createSocket(address, port));
    }

    @Override
    public SSLSocket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return this.wrapSocket(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    private SSLSocket wrapSocket(Socket socket) throws IOException {
        // The cast requires the delegate to return an SSLSocket; any other Socket type throws
        // ClassCastException here.
        this.configureSocket((SSLSocket)socket);
        return (SSLSocket)socket;
    }

    /**
     * Called on every new socket before the caller receives it; an IOException thrown here
     * propagates out of createSocket.
     */
    public abstract void configureSocket(SSLSocket socket) throws IOException;
}
