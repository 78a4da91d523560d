package unnamed;

import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

/**
 * Transport base class holding a shared, replaceable connection factory.
 */
public abstract class CustomTransport extends Transport {
    static public UrlConnectionFactory factory = new DefaultConnectionFactory();

    /**
     * Initialize the transport.
     *
     * @param local
     *            the local repository.
     * @param uri
     *            the URI used to access the remote repository.
     */
    public CustomTransport(final Repository3 local, final URIish uri) {
        super(local, uri);
    }

    static public void setFactory(UrlConnectionFactory factory) {
        CustomTransport.factory = factory;
    }

    static public UrlConnectionFactory getFactory() {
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
