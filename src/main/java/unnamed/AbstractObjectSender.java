/*
 * Sends refs and objects through one fixed path: sendRefs and sendPack both end in markSent
 * followed by the subclass's writePack, which does the writing. Both entry points are final, so
 * subclasses cannot reorder that sequence, and dry runs are reported as unsupported.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Collection;
import java.util.Set;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

public abstract class AbstractObjectSender extends AdvertisedRefs implements FetchConnection {


	@Override
	public final void sendPack(ProgressListener monitor,
							   Collection<Ref> updates, Set<ObjectId> concurrentRefsIgnored,
							   OutputStream packOut) throws TransportException {
		// markSent runs before writePack, so whatever it records is already set even if writePack
		// then throws.
		markSent();
		writePack(monitor, updates, concurrentRefsIgnored);
	}

	@Override
	public final void sendRefs(ProgressListener monitor,
							   Collection<Ref> updates,
							   Set<ObjectId> concurrentRefsIgnored) throws TransportException {
		sendPack(monitor, updates, concurrentRefsIgnored, null);
	}


	@Override
	public boolean isDryRunSupported() {
		return false;
	}


	public abstract void writePack(ProgressListener monitor,
									  Collection<Ref> updates,
									  Set<ObjectId> concurrentRefsIgnored) throws TransportException;
}
