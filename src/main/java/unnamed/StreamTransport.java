package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

public class StreamTransport extends Transport implements BundleConstants {
    private InputStream input;

    public StreamTransport(ReceiveSession local, URIish uri, InputStream in) {
        super(local, uri);
        input = in;
    }

    @Override
    public RefPusher openPush() throws NotSupportedException {
        throw new NotSupportedException(Messages.getInstance().transportNotSupported);
    }

    /**
     * Close any resources used by this transport.
     * <p>
     * Only one InputStream is supplied to the transport, so only one
     * {@link FetchConnection} may be created. This transport cannot be reopened
     * after close.
     */
    @Override
    public void close() {
        if (input != null) {
            try {
                input.close();
            } catch (IOException err) {
            } finally {
                input = null;
            }
        }
    }

    @Override
    public FetchConnection openFetch() throws TransportException {
        if (input == null)
            throw new TransportException(uri, Messages.getInstance().noInputStream);

        try {
            return new StreamPackConnection(this, input);
        } finally {
            input = null;
        }
    }
}
