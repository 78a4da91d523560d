package unnamed;

import org.eclipse.jgit.transport.AdvertiseRefsHook;
import org.eclipse.jgit.transport.ReceivePack;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

/**
 * Sets the refs that an upload pack or a receive pack advertises. It is a jgit AdvertiseRefsHook,
 * so it is handed to UploadPack.setAdvertiseRefsHook and ReceivePack.setAdvertiseRefsHook.
 */
public interface PackAdvertiser extends AdvertiseRefsHook {
    /**
     * Leaves the packs to advertise all their refs.
     */
    PackAdvertiser NOOP = new PackAdvertiser() {
        @Override
        public void advertise(UploadPack uploadPack) {
        }

        @Override
        public void advertiseWithHaves(ReceivePack receivePack) {
        }
    };

    void advertise(UploadPack uploadPack) throws ServiceMayNotContinueException;

    void advertiseWithHaves(ReceivePack receivePack) throws ServiceMayNotContinueException;

    @Override
    default void advertiseRefs(UploadPack uploadPack) throws ServiceMayNotContinueException {
        advertise(uploadPack);
    }

    @Override
    default void advertiseRefs(ReceivePack receivePack) throws ServiceMayNotContinueException {
        advertiseWithHaves(receivePack);
    }
}
