/*
 * Builds ref advertisements for JGit upload and receive sessions from one abstract lookup. Both
 * advertise methods take the repository and RevWalk from the session, call getAdvertisedRefs, and
 * pass the map to setAdvertisedRefs; the receive path also passes getAdditionalHaves.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.transport.ReceivePack;

public abstract class AbstractPackAdvertiser implements PackAdvertiser {
    /**
     * Subclasses build the ref map here; the same lookup feeds both the upload and the receive
     * advertisement.
     */
    public abstract Map<String, Ref> getAdvertisedRefs(Repository repository3, RevWalk revWalk) throws ServiceMayNotContinueException;

    @Override // unnamed.PackAdvertiser
    public void advertise(UploadPack uploadPack) throws ServiceMayNotContinueException {
        uploadPack.setAdvertisedRefs(getAdvertisedRefs(uploadPack.getRepository(), uploadPack.getRevWalk()));
    }

    @Override // unnamed.PackAdvertiser
    public void advertiseWithHaves(ReceivePack advertiseContext) throws ServiceMayNotContinueException {
        advertiseContext.setAdvertisedRefs(getAdvertisedRefs(advertiseContext.getRepository(), advertiseContext.getRevWalk()), getAdditionalHaves(advertiseContext.getRepository(), advertiseContext.getRevWalk()));
    }

    /**
     * Returns null unless a subclass overrides it, so no explicit extra haves are supplied.
     */
    public Set<ObjectId> getAdditionalHaves(Repository repository3, RevWalk revWalk) throws ServiceMayNotContinueException {
        return null;
    }
}
