/*
 * Holds one process-wide TransportFactory, which subclasses implement to open and close
 * RemoteShell connections for a named protocol. The first provider that ServiceLoader yields is
 * used; if there is none, instance() returns null until setInstance supplies one.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.ServiceLoader;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.transport.CredentialsProvider;
import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.util.SystemReader;

public abstract class TransportFactory {
    /**
     * Set during class initialisation, so the service lookup has run before the first call to
     * instance().
     */
    private static TransportFactory instance = loadService();

    public static TransportFactory instance() {
        return instance;
    }

    private static TransportFactory loadService() {
        ServiceLoader<TransportFactory> loader = ServiceLoader.load(TransportFactory.class);
        Iterator<TransportFactory> iter = loader.iterator();
        TransportFactory transportFactory = null;

        if (iter.hasNext())
            transportFactory = iter.next();

        return transportFactory;
    }

    /**
     * Reads user.name through SystemReader inside doPrivileged, so when a security manager is
     * active the read uses this class's permissions.
     */
    public static String getUserName() {
        return AccessController.doPrivileged((PrivilegedAction<String>) () -> {
            return SystemReader.getInstance().getProperty("user.name");
        });
    }

    public abstract String getProtocolName();
    public abstract RemoteShell openConnection(URIish uri, CredentialsProvider credentialsProvider, FS fs, int tms) throws TransportException;
    /**
     * By default closing only disconnects the shell; the method is not final, so a subclass can
     * add more.
     */
    public void closeConnection(final RemoteShell ssh) {
        ssh.disconnect();
    }

    /**
     * Passing null repeats the ServiceLoader lookup rather than clearing the instance.
     */
    public static void setInstance(TransportFactory transportFactory) {
        if (transportFactory != null)
            instance = transportFactory;
        else
            instance = loadService();
    }
}
