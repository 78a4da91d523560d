package unnamed;

import android.content.Context;

/** A push command about one message: carries the message id and reaches the app's context. */
public abstract class BaseCommand2 extends BaseCommand {

    private static final String KEY_MESSAGE_ID = "message_id";

    private long messageId;

    public BaseCommand2(int command) {
        super(command);
    }

    public final long getMessageId() {
        return messageId;
    }

    public final Context getContext() {
        return SdkFacade.getApp();
    }

    @Override
    public void readFromBundle(StateBundle bundle) {
        super.readFromBundle(bundle);
        messageId = bundle.getLong(KEY_MESSAGE_ID, messageId);
    }

    @Override
    public void writeToBundle(StateBundle bundle) {
        super.writeToBundle(bundle);
        bundle.putLong(KEY_MESSAGE_ID, messageId);
    }
}
