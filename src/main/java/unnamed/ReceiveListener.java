package unnamed;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.transport.ReceivePack;

/**
 * An interface for listening ReceiveCommands
 */
public interface ReceiveListener {
    /**
     * An empty ReceiveListener
     */
    ReceiveListener EMPTY = (context, commands) -> {
        // do nothing
    };

    /**
     * Callback for handling received commands
     *
     * @param context the context of the commands
     * @param commands the received commands
     */
    void onReceive(ReceivePack context, Collection<ReceiveCommand> commands);
}
