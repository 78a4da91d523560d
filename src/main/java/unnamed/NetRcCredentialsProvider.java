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

	public NetRC netrc = new NetRC();

	@Override
	public boolean isInteractive() {
		return false;
	}

	@Override
	public boolean isSupportedItems(final CredentialEntry... items) {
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
		NetRC.O8u3007oO8u300788flbb auth = netrc.〇o0〇o0flbb(uri.getHost());
		if (auth == null)
			return false;
		for (CredentialEntry i : items) {
			if (i instanceof CredentialEntry.DefaultStringCredential)
				((CredentialEntry.DefaultStringCredential) i).setValue(auth.O8〇oO8〇88flbb);
			else if (i instanceof CredentialEntry.DefaultCharArrayCredential)
				((CredentialEntry.DefaultCharArrayCredential) i).setValueCopy(auth.〇Oooflbb);
			else if ((i instanceof CredentialEntry.StringCredential) && i.getKey().equals("Password: ")) //$NON-NLS-1$
				((CredentialEntry.StringCredential) i).setValue(new String(auth.〇Oooflbb));
			else
				throw new UnsupportedCredentialItem(uri, i.getClass().getName() + ":" //$NON-NLS-1$
						+ i.getKey());
		}
		return !anyNull(items);
	}
}
