package unnamed;

import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

/**
 * A mechanism for providing user credentials to a transport.
 */
public abstract class CredentialsProvider {
    private static volatile CredentialsProvider defaultProvider;

    /**
     * @return the default credentials provider, or null.
     */
    public static CredentialsProvider getInstance() {
        return defaultProvider;
    }

    /**
     * Set the default credentials provider to be used.
     *
     * @param p the provider, or null.
     */
    public static void setInstance(final CredentialsProvider p) {
        defaultProvider = p;
    }

    /**
     * Check if any of the items are null.
     *
     * @param items item list to check.
     * @return true if any of the items are null.
     */
    public static boolean anyNull(final CredentialEntry... items) {
        for (CredentialEntry p : items) {
            if (p == null) {
                return true;
            }
        }
        return false;
    }


    /**
     * Can interact with the end-user to obtain a credential.
     *
     * @return {@code true} if this implementation can talk to the end-user.
     */
    public abstract boolean isInteractive();

    /**
     * Whether this provider supports the items.
     *
     * @param items list of items to check
     * @return true if all of the items are supported.
     */
    public abstract boolean isSupportedItems(CredentialEntry... items);

    /**
     * Notifies the provider of a URI.
     * <p>
     * The default implementation is a no-op.
     *
     * @param uri the URI.
     */
    public void onUriVisited(URIish uri) {
        // Do nothing by default.
    }

    /**
     * Asks for credentials matching the supplied items.
     *
     * @param uri   the URI being accessed.
     * @param items the items to be filled in.
     * @return true if this provider supplied the values;
     * false if this provider cannot supply the necessary data.
     * @throws UnsupportedCredentialItem one or more items were not supported by the
     *                                   provider.
     */
    public abstract boolean checkItems(URIish uri, CredentialEntry... items)  throws UnsupportedCredentialItem;

    /**
     * Same as {@link #checkItems(URIish, CredentialEntry...)} for a list of items.
     *
     * @param uri   the URI being accessed.
     * @param items the items to be filled in.
     * @return true if this provider supplied the values;
     * false if this provider cannot supply the necessary data.
     * @throws UnsupportedCredentialItem one or more items were not supported by the
     *                                   provider.
     */
    public boolean checkItemList(URIish uri, List<CredentialEntry> items) throws UnsupportedCredentialItem {
        return checkItems(uri, items.toArray(new CredentialEntry[0]));
    }
}
