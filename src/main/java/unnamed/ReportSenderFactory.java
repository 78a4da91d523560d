package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Hands out the sender of the ad reports that ReportHelper builds. The reporting server can't be
 * reached from here, so the sender writes each report to the log.
 */
public final class ReportSenderFactory {
    private static volatile ReportSender sender;

    private ReportSenderFactory() {
    }

    public static ReportSender getSender(Context context) {
        if (sender == null) {
            synchronized (ReportSenderFactory.class) {
                if (sender == null) {
                    sender = new ReportSender();
                }
            }
        }
        return sender;
    }

    /** Sends one report: an event name and its data. */
    public static class ReportSender {
        public void send(String event, JSONObject data) {
            LogHelper.logDebug(StringCipherUtil.encode(""), event + " " + data);
        }
    }
}
