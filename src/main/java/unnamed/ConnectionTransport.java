/*
 * Git transport that opens one RemoteShell lazily through a TransportFactory and reuses it until
 * close. getConnection opens and caches it, and close hands it back to the same factory. The
 * factory can only be swapped while no connection is held.
 */
package unnamed;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.TcpTransport;
import org.eclipse.jgit.util.FS;

public abstract class ConnectionTransport extends TcpTransport{

    private TransportFactory connectionFactory;
    private RemoteShell connection;

    public ConnectionTransport(Repository local, URIish uri) {
        super(local, uri);
        connectionFactory = TransportFactory.instance();
    }

    public ConnectionTransport(URIish uri) {
        super(uri);
        connectionFactory = TransportFactory.instance();
    }

    /**
     * The field is cleared in finally, so even a failing close lets a later getConnection open a
     * fresh connection.
     */
    @Override
    public void close() {
        if (connection != null)
            try {
                connectionFactory.closeConnection(connection);
            } finally {
                connection = null;
            }
    }

    public TransportFactory getConnectionFactory() {
        return connectionFactory;
    }


    public void setConnectionFactory(TransportFactory connectionFactory) {
        if (connectionFactory == null)
            throw new NullPointerException(Messages.get().nullConnectionFactory);
        // Refusing a change while a connection is open ensures close returns it to the factory
        // that made it.
        if (connection != null)
            throw new IllegalStateException(Messages.get().connectionFactoryLocked);
        this.connectionFactory = connectionFactory;
    }

    /**
     * On first use, a positive timeout in seconds becomes milliseconds (30 becomes 30000), and
     * anything else becomes 0. The file system comes from the local repository, or FS.DETECTED
     * when none is set.
     */
    public RemoteShell getConnection() throws TransportException {
        if (this.connection != null)
            return this.connection;
        else {
            // timeout is configured in seconds
            int timeOutMillis = getTimeout() > 0 ? getTimeout() * 1000 : 0;
            Repository repository = local;
            FS resolver = repository == null ? FS.DETECTED : repository.getFS();
            this.connection = connectionFactory.openConnection(uri, getCredentialsProvider(), resolver, timeOutMillis);
            return this.connection;
        }
    }
}
