/*
 * Base class for work run through a KetchLeader: subclasses supply execute and finish. assignIndex
 * takes the next LogIndex from logIndex for an id, stores it in currentIndex, then hands this task
 * back to the leader.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import org.eclipse.jgit.internal.ketch.KetchLeader;
import org.eclipse.jgit.internal.ketch.LogIndex;
import org.eclipse.jgit.transport.ReceiveCommand;

public abstract class LeaderTask {
    public final KetchLeader leader;
    public final LogIndex logIndex;
    public LogIndex currentIndex;

    public List<ReceiveCommand> pendingCommands;

    public LeaderTask(KetchLeader leader, LogIndex logIndex) {
        this.leader = leader;
        this.logIndex = logIndex;
    }

    public abstract void execute() throws IOException;

    public abstract void finish();

    public LeaderState getState() {
        return leader.〇Oflbb();
    }

    public void assignIndex(ei0 forId) {
        // currentIndex is set before the call to the leader, so it already holds the new index
        // when this task is passed on.
        currentIndex = logIndex.nextIndex(forId);
        leader.〇8〇0flbb(this);
    }
}
