/*
 * Declares one processing step for received data. receive gets a ReceiveContext with the state for
 * the operation, the set of shallow commit ids and a progress listener, and it may throw
 * IOException. ReceiveContext is a mutable holder that the caller fills through its setters. Any
 * field left unset stays null, or false for the connectivity flag.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PackParser;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;

public interface ReceiveProcessor {
    void receive(ReceiveContext rc, Set<ObjectId> shallowCommits,
                 ProgressListener progress) throws IOException;

    public class ReceiveContext {
        private Repository session;

        private PackParser packParser;
        private RevWalk walker;
        private List<ReceiveCommand> commands;
        /**
         * Stays false unless setCheckConnectivity(true) is called.
         */
        private boolean checkConnectivity;

        public List<ReceiveCommand> getCommands() {
            return commands;
        }

        public void setCheckConnectivity(boolean checkConnectivity) {
            this.checkConnectivity = checkConnectivity;
        }

        public void setWalker(RevWalk walker) {
            this.walker = walker;
        }

        public Repository getSession() {
            return session;
        }

        public void setCommands(List<ReceiveCommand> commands) {
            this.commands = commands;
        }

        public PackParser getPackParser() {
            return packParser;
        }

        public RevWalk getWalker() {
            return walker;
        }

        public boolean isCheckConnectivity() {
            return checkConnectivity;
        }

        public void setPackParser(PackParser packParser) {
            this.packParser = packParser;
        }

        public void setSession(Repository session) {
            this.session = session;
        }
    }
}
