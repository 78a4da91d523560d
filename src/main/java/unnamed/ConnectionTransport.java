package unnamed;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.URIish;

public abstract class ConnectionTransport extends UriTransport{

    private TransportFactory connectionFactory;
    private RemoteShell connection;

    public ConnectionTransport(Repository3 local, URIish uri) {
        super(local, uri);
        connectionFactory = TransportFactory.getInstance();
    }

    public ConnectionTransport(URIish uri) {
        super(uri);
        connectionFactory = TransportFactory.getInstance();
    }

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
        if (connection != null)
            throw new IllegalStateException(Messages.get().connectionFactoryLocked);
        this.connectionFactory = connectionFactory;
    }

    public RemoteShell getConnection() throws TransportException {
        if (this.connection != null)
            return this.connection;
        else {
            // timeout is configured in seconds
            int timeOutMillis = getTimeout() > 0 ? getTimeout() * 1000 : 0;
            Repository3 repository = local;
            FileResolver2 resolver = repository == null ? FileResolver2.getDefault() : repository.getFileResolver();
            this.connection = connectionFactory.openConnection(uri, getCredentials(), resolver, timeOutMillis);
            return this.connection;
        }
    }
}
