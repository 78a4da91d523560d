package unnamed;

import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.transport.ReceiveCommand;

public class CompositeReceiveHook implements ReceiveHook {
    private final ReceiveHook[] hooks;

    private final int hookCount;

    private CompositeReceiveHook(ReceiveHook[] hooks, int count) {
        this.hooks = hooks;
        hookCount = count;
    }

    public static ReceiveHook combine(List<? extends ReceiveHook> all) {
        ReceiveHook[] newHooks = new ReceiveHook[all.size()];
        int newCount = 0;
        for (ReceiveHook p : all) {
            if (p != ReceiveHook.NULL) {
                newHooks[newCount++] = p;
            }
        }
        switch (newCount) {
            case 0:
                return NULL;
            case 1:
                return newHooks[0];
        }
        return new CompositeReceiveHook(newHooks, newCount);
    }

    @Override
    public void onReceive(AdvertiseContext req,
                                      Collection<ReceiveCommand> commands) {
        for (int i = 0; i < hookCount; i++) {
            hooks[i].onReceive(req, commands);
        }
    }

}
