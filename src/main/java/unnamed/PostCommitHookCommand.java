/*
 * Runs the hook named post-commit through the inherited HookCommand logic, passing the session and
 * output streams to the superclass; call just runs execute and returns null because its result
 * type is Void.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;

import org.eclipse.jgit.api.errors.AbortedByHookException;

public class PostCommitHookCommand extends HookCommand<Void> {
    public static final String HOOK_NAME = "post-commit";

    public PostCommitHookCommand(ReceiveSession session, PrintStream out) {
        super(session, out);
    }

    public PostCommitHookCommand(ReceiveSession session, PrintStream out, PrintStream err) {
        super(session, out, err);
    }

    @Override
    public String getHookName() {
        return HOOK_NAME;
    }

    @Override
    public Void call() throws IOException, AbortedByHookException {
        execute();
        return null;
    }
}
