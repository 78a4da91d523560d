/*
 * Command with code 3 that carries a VersionedMessage, stored in a StateBundle under "msg_v1"
 * after the base class's fields.
 */
package unnamed;

import android.text.TextUtils;

public final class VersionedMessageCommand extends BaseCommand2 {

  public VersionedMessage payload;

  public VersionedMessageCommand() {
    super(3);
  }

  @Override
  public final void readFromBundle(StateBundle bundle) {
    super.readFromBundle(bundle);
    final String m = bundle.getString("msg_v1");
    // An empty or absent entry leaves payload as it was; otherwise the new message takes this
    // command's id.
    if (!TextUtils.isEmpty(m)) {
      payload = new VersionedMessage(m);
      payload.setMessageId(getMessageId());
    }
  }

  @Override
  public final void writeToBundle(StateBundle bundle) {
    super.writeToBundle(bundle);
    // payload must be set before writing, whereas getMessage returns null when it is absent.
    bundle.putString("msg_v1", payload.serialize());
  }

  public final String getMessage() {
    if (payload == null) {
      return null;
    }
    return payload.serialize();
  }

  public final VersionedMessage getPayload() {
    return payload;
  }

  @Override
  public final String toString() {
    return "OnMessageCommand";
  }
}
