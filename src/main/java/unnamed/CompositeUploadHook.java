/*
 * Merges a list of advertisers into one: the factory drops NOOP entries and returns NOOP, the lone
 * remaining hook, or an instance that calls each kept hook in list order.
 */
package unnamed;

import java.util.List;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;
import org.eclipse.jgit.transport.ReceivePack;

public class CompositeUploadHook implements PackAdvertiser {
    /**
     * Sized to the whole input list, so slots from count onward stay null when NOOP entries were
     * dropped; for example [NOOP, a, b] gives length 3 and count 2.
     */
    private final PackAdvertiser[] hooks;

    private final int count;

    private CompositeUploadHook(PackAdvertiser[] list, int cnt) {
        hooks = list;
        count = cnt;
    }

    public static PackAdvertiser of(List<? extends PackAdvertiser> all) {
        PackAdvertiser[] list = new PackAdvertiser[all.size()];
        int cnt = 0;
        for (PackAdvertiser h : all) {
            if (h != PackAdvertiser.NOOP) {
                list[cnt++] = h;
            }
        }

        switch (cnt) {
            case 0:
                return PackAdvertiser.NOOP;
            case 1:
                return list[0];
            default:
                return new CompositeUploadHook(list, cnt);
        }
    }

    @Override
    public void advertise(UploadPack up) throws ServiceMayNotContinueException {
        // Bounded by count rather than hooks.length to skip that empty tail; an exception thrown
        // by one hook stops the hooks after it.
        for (int i = 0; i < count; i++)
            hooks[i].advertise(up);
    }

    @Override
    public void advertiseWithHaves(ReceivePack ctx) throws ServiceMayNotContinueException {
        for (int i = 0; i < count; i++)
            hooks[i].advertiseWithHaves(ctx);
    }
}
