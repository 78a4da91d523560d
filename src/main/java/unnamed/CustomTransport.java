package unnamed;

import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.http.HttpConnectionFactory;
import org.eclipse.jgit.transport.http.JDKHttpConnectionFactory;

/**
 * Transport base class holding a shared, replaceable connection factory.
 */
public abstract class CustomTransport extends Transport {
    static public HttpConnectionFactory factory = new JDKHttpConnectionFactory();

    /**
     * Initialize the transport.
     *
     * @param local
     *            the local repository.
     * @param uri
     *            the URI used to access the remote repository.
     */
    public CustomTransport(final Repository local, final URIish uri) {
        super(local, uri);
    }

    static public void setFactory(HttpConnectionFactory factory) {
        CustomTransport.factory = factory;
    }

    static public HttpConnectionFactory getFactory() {
        return CustomTransport.factory;
    }

    /**
     * Initialize the transport without a local repository.
     *
     * @param uri
     *            the URI used to access the remote repository.
     */
    public CustomTransport(final URIish uri) {
        super(uri);
    }
}
