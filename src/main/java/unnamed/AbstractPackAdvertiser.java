package unnamed;

import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public abstract class AbstractPackAdvertiser implements PackAdvertiser {
    public abstract Map<String, Ref> getAdvertisedRefs(Repository3 repository3, kn0 revWalk) throws ServiceMayNotContinueException;

    @Override // unnamed.PackAdvertiser
    public void advertise(UploadPack uploadPack) throws ServiceMayNotContinueException {
        uploadPack.〇0o0o〇8O〇flbb(getAdvertisedRefs(uploadPack.〇o08oflbb(), uploadPack.〇80oflbb()));
    }

    @Override // unnamed.PackAdvertiser
    public void advertiseWithHaves(AdvertiseContext advertiseContext) throws ServiceMayNotContinueException {
        advertiseContext.advertiseRefs(getAdvertisedRefs(advertiseContext.getRepository(), advertiseContext.getRevWalk()), getAdditionalHaves(advertiseContext.getRepository(), advertiseContext.getRevWalk()));
    }

    public Set<ObjectId> getAdditionalHaves(Repository3 repository3, kn0 revWalk) throws ServiceMayNotContinueException {
        return null;
    }
}
