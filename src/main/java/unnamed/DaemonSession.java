/*
 * Serves one connection: handle buffers the socket streams, reads a single request line, splits it
 * into service name and extra arguments and passes the session to the configured service, which
 * then works through getInput and getOutput. The streams stay null until handle has run.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/**
 * Reads a service request from a socket and hands it to the matching
 * service of the configuration.
 */
public class DaemonSession {
    private final DaemonConfig config;
    private InputStream input;
    private OutputStream output;
    private InetAddress remoteAddress;

    /**
     * @param config configuration providing the timeout and the services
     */
    public DaemonSession(DaemonConfig config) {
        this.config = config;
    }

    public void handle(Socket socket) throws IOException, ServiceNotEnabledException, ServiceNotAuthorizedException {
        input = new BufferedInputStream(socket.getInputStream());
        output = new BufferedOutputStream(socket.getOutputStream());

        if (config.getTimeout() > 0) {
            // The timeout is configured in seconds, while socket timeouts are in milliseconds.
            socket.setSoTimeout(config.getTimeout() * 1000);
        }

        String cmd = new PacketLineIn(input).OO〇8flbb();
        List<String> args = null;
        // Arguments follow a double NUL and must be cut out before the name is truncated:
        // "a\0b\0\0c\0d" gives args [c, d] and name "a"; without a double NUL args stays null.
        int nul = cmd.indexOf("\0\0");
        if (nul != -1) {
            args = Arrays.asList(cmd.substring(nul + 2).split("\0"));
        }
        nul = cmd.indexOf('\0');
        if (nul >= 0) {
            // only the part before the first NUL names the service
            cmd = cmd.substring(0, nul);
        }

        ServiceHandler srv = getConfig().getService(cmd);
        if (srv == null) {
            // An unknown service ends the session quietly, without writing anything back.
            return;
        }
        // The read timeout guards only the request line; it is lifted so a long service run is not
        // cut off.
        socket.setSoTimeout(0);
        srv.execute(this, cmd, args);

    }

    public void setRemoteAddress(final InetAddress ia) {
        remoteAddress = ia;
    }

    public InputStream getInput() {
        return input;
    }

    public DaemonConfig getConfig() {
        return config;
    }

    public OutputStream getOutput() {
        return output;
    }

    public InetAddress getRemoteAddress() {
        return remoteAddress;
    }
}
