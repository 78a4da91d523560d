/*
 * Answers credential requests without user interaction by reading the netrc entry for the URI's
 * host. register installs an instance as the process-wide provider. checkItems writes the login
 * into string items, a copy of the password into char-array items, and the password as a String
 * into string items keyed "Password: ".
 */
package unnamed;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.NetRC;
import org.eclipse.jgit.transport.URIish;

/**
 * Supplies user name and password from the netrc entry for the host of the
 * requested URI.
 */
public class NetRcCredentialsProvider extends CredentialsProvider {

	/**
	 * Install a new instance as the default {@link CredentialsProvider}.
	 */
	public static void register() {
		CredentialsProvider.setInstance(new NetRcCredentialsProvider());
	}

	/**
	 * Each provider instance builds its own NetRC, which checkItems reads.
	 */
	public NetRC netrc = new NetRC();

	@Override
	public boolean isInteractive() {
		return false;
	}

	@Override
	public boolean isSupportedItems(final CredentialEntry... items) {
		// Returns true only when every item is one of the two default types; an empty array yields
		// true.
		for (CredentialEntry i : items) {
			if (i instanceof CredentialEntry.DefaultStringCredential)
				continue;
			else if (i instanceof CredentialEntry.DefaultCharArrayCredential)
				continue;
			return false;
		}
		return true;
	}

	@Override
	public boolean checkItems(final URIish uri, final CredentialEntry... items)
			throws UnsupportedCredentialItem {
		// With no entry for the host, this returns false before touching any item.
		NetRC.NetRCEntry auth = netrc.getEntry(uri.getHost());
		if (auth == null)
			return false;
		// Branches are tested in order, so a DefaultStringCredential always gets the login
		// whatever its key. Any item of another type or key throws, leaving earlier items already
		// filled.
		for (CredentialEntry i : items) {
			if (i instanceof CredentialEntry.DefaultStringCredential)
				((CredentialEntry.DefaultStringCredential) i).setValue(auth.login);
			else if (i instanceof CredentialEntry.DefaultCharArrayCredential)
				((CredentialEntry.DefaultCharArrayCredential) i).setValueCopy(auth.password);
			else if ((i instanceof CredentialEntry.StringCredential) && i.getKey().equals("Password: ")) //$NON-NLS-1$
				((CredentialEntry.StringCredential) i).setValue(new String(auth.password));
			else
				throw new UnsupportedCredentialItem(uri, i.getClass().getName() + ":" //$NON-NLS-1$
						+ i.getKey());
		}
		// The result is the negation of anyNull over the items just filled.
		return !anyNull(items);
	}
}
