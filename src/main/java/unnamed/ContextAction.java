/*
 * Handles jump commands: it records the command's target, parameters and URL in ConfigService,
 * then hands the work to a ContextActionTask run by TaskExecutor. handleCommand casts its argument
 * to JumpCommand, so any other command type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ContextAction extends BaseAction {

    public ContextAction(BaseCommand3 mCommand) {
        super(mCommand);
    }

    /**
     * Both accessors return the same inherited context field.
     */
    public static Context getContext(ContextAction action) {
        return action.context;
    }

    public static Context getActionContext(ContextAction action) {
        return action.context;
    }

    @Override
    public final void handleCommand(BaseCommand3 mCommand) {
        JumpCommand jumpCommand = (JumpCommand) mCommand;

        String originalUrl = jumpCommand.getUrl();

        ConfigService.getInstance().update(jumpCommand.getTarget(),
                jumpCommand.getParams(), originalUrl);


        // The URL is stored separately only when there is no target and the URL itself is
        // non-empty.
        if (TextUtils.isEmpty(jumpCommand.getTarget()) && !TextUtils.isEmpty(originalUrl)) {
            ConfigService.getInstance().setUrl(originalUrl);
        }

        // The task receives this action, the URL and the command, and the call returns without
        // waiting for it.
        TaskExecutor.execute(new ContextActionTask(this, originalUrl, jumpCommand));
    }
}
