/*
 * Command built with type code 4 that carries a Notification2. It stores the notification in a
 * StateBundle as JSON under "notification_v1", using NotificationCodec in both directions.
 */
package unnamed;

import android.text.TextUtils;

public final class NotifyArrivedCommand extends BaseCommand2 {

  public Notification2 notification;

  private String notificationJson;

  public NotifyArrivedCommand() {
    super(4);
  }

  public final Notification2 getNotification() {
    return this.notification;
  }

  public final String getNotificationJson() {
    // A JSON string kept from the last read or write wins; otherwise the live notification is
    // encoded on demand, and null is returned when there is none.
    if (TextUtils.isEmpty(this.notificationJson)) {
      if (this.notification == null) {
        return null;
      }
      return NotificationCodec.encode(this.notification);
    }
    return this.notificationJson;
  }

  @Override
  public final void readFromBundle(StateBundle bundle) {
    super.readFromBundle(bundle);
    this.notificationJson = bundle.getString("notification_v1");
    if (!TextUtils.isEmpty(notificationJson)) {
      this.notification = NotificationCodec.decode(this.notificationJson);
      // The decoded notification is given the command's context only when decoding returned an
      // object.
      if (this.notification != null) {
        this.notification.attach(this.getContext());
      }
    }
  }

  @Override
  public final void writeToBundle(StateBundle bundle) {
    super.writeToBundle(bundle);
    // Re-encodes on every write and keeps the string, so later getNotificationJson calls return
    // this snapshot even if the notification changes.
    this.notificationJson = NotificationCodec.encode(this.notification);
    bundle.putString("notification_v1", this.notificationJson);
  }

  @Override
  public final String toString() {
    return "OnNotifyArrivedCommand";
  }
}
