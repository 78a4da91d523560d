/*
 * Merges several receive listeners into one: combine drops EMPTY entries and returns EMPTY, the
 * lone remaining listener or a composite, which forwards each onReceive call to the kept listeners
 * in list order.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.transport.ReceivePack;

public class CompositeReceiveHook implements ReceiveListener {
    private final ReceiveListener[] hooks;

    /**
     * Number of filled slots in hooks; the array is sized to the input list, so trailing slots
     * stay null when EMPTY entries were dropped.
     */
    private final int hookCount;

    private CompositeReceiveHook(ReceiveListener[] hooks, int count) {
        this.hooks = hooks;
        hookCount = count;
    }

    public static ReceiveListener combine(List<? extends ReceiveListener> all) {
        ReceiveListener[] newHooks = new ReceiveListener[all.size()];
        int newCount = 0;
        for (ReceiveListener p : all) {
            if (p != ReceiveListener.EMPTY) {
                newHooks[newCount++] = p;
            }
        }
        switch (newCount) {
            case 0:
                return EMPTY;
            case 1:
                return newHooks[0];
        }
        return new CompositeReceiveHook(newHooks, newCount);
    }

    @Override
    public void onReceive(ReceivePack req,
                                      Collection<ReceiveCommand> commands) {
        for (int i = 0; i < hookCount; i++) {
            hooks[i].onReceive(req, commands);
        }
    }

}
