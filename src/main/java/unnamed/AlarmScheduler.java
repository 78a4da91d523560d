/*
 * Schedules one-shot and repeating broadcast alarms through AlarmManager and hands each firing to
 * a callback stored under an int id. Each alarm is a broadcast PendingIntent for the scheduler's
 * action, with the id as both request code and extra. The alarms SparseArray maps id to AlarmEntry
 * and is shared by the set and cancel methods and the inner receiver. The constructor registers
 * that receiver, which on delivery drops or re-arms the entry and then calls its callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    public static final int DEFAULT_ID = -1;
    /**
     * Intent extra key under which setAlarm and setRepeatingAlarm send the alarm id to the
     * receiver.
     */
    private static final String EXTRA_REQUEST_CODE = StringCipherUtil.encode("");
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    private Context context;
    private String action;
    /**
     * Pending alarms by id: a one-shot entry stays until it fires or is cancelled, a repeating
     * entry until cancelled.
     */
    private SparseArray<AlarmEntry> alarms = new SparseArray<>();

    public interface AlarmCallback {

        void onAlarm(int id);
    }
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager)context.getSystemService(StringCipherUtil.encode(""));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    // Accessors used by the receiver.
    public static String getAction(AlarmScheduler scheduler) {
        return scheduler.action;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        return scheduler.alarmManager;
    }

    public static SparseArray getAlarms(AlarmScheduler scheduler) {
        return scheduler.alarms;
    }

    private void registerReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // The overload taking an export flag exists from API 33; it is used only when both the
        // device and the app's target SDK are at least 33, keeping the receiver private to this
        // app.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && SdkFacade.getApp().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU){
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        }else{
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public void cancelAlarm(int id) {
        AlarmEntry entry = alarms.get(id);
        if (entry != null) {
            alarmManager.cancel(entry.pendingIntent);
            alarms.remove(id);
        }

    }



    public void cancelAll() {
        for (int i = 0; i < alarms.size(); i++) {
            AlarmEntry entry = (AlarmEntry)alarms.valueAt(i);
            alarmManager.cancel(entry.pendingIntent);
        }
        alarms.clear();

    }

    /**
     * timeMillis is a delay from now, not an absolute time: 60000 fires about a minute after the
     * call. A null callback throws; other failures are printed and swallowed, leaving no entry
     * stored.
     */
    public void setAlarm(int id, long timeMillis, boolean wakeFromIdle, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringCipherUtil.encode(""));
        } else {
            try {
                Intent intent = new Intent(this.action);
                // Making the broadcast explicit to this package lets it reach a receiver
                // registered as not exported.
                intent.setPackage(context.getPackageName());
                intent.putExtra(EXTRA_REQUEST_CODE, id);
                PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The id is the request code, so different ids get separate PendingIntents;
                // reusing an id yields the same one with updated extras, so set replaces the
                // earlier alarm for that id.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                long nextAlarm = System.currentTimeMillis() + timeMillis;
                // RTC_WAKEUP when waking, RTC otherwise
                int type = wakeFromIdle ? 0 : 1;
                alarmManager.set(type, nextAlarm, pendingIntent);
                alarms.put(id, new AlarmEntry(pendingIntent, callback, false, 0, 0L));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * delayMillis sets the first run and periodMillis the spacing: delay 1000 and period 60000
     * give a first run about a second later, then roughly one a minute.
     */
    public void setRepeatingAlarm(int id, long delayMillis, long periodMillis, boolean wakeFromIdle, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringCipherUtil.encode(""));
        } else {
            try {
                Intent intent = new Intent(this.action);
                intent.setPackage(context.getPackageName());
                intent.putExtra(EXTRA_REQUEST_CODE, id);
                PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                long nextAlarm = System.currentTimeMillis() + delayMillis;
                int type = wakeFromIdle ? 0 : 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // With exact-alarm permission on API 31+, only one exact alarm is set; each
                    // later run is armed by the receiver at delivery time plus the stored
                    // interval.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm, pendingIntent);
                    } else {
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextAlarm, periodMillis, pendingIntent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // setWindow takes a window length, so periodMillis here bounds when this
                    // single alarm may be delivered.
                    alarmManager.setWindow(AlarmManager.RTC_WAKEUP, nextAlarm, periodMillis, pendingIntent);
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextAlarm, periodMillis, pendingIntent);
                }

                alarms.put(id, new AlarmEntry(pendingIntent, callback, true, type, periodMillis));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public boolean hasAlarm(int id) {
        return alarms.get(id) != null;
    }

    /**
     * Per-id record: pendingIntent serves cancelling and re-arming, repeating chooses removal or
     * re-arming on delivery, and interval is the re-arm delay.
     */
    public class AlarmEntry {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int type;
        public long interval;
        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int type, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }


    public class AlarmReceiver extends BroadcastReceiver {
        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
                if(getAction(AlarmScheduler.this).equals(action)) {
                    // A missing id extra yields -1, which finds no entry unless an alarm was set
                    // with id -1.
                    int id = intent.getIntExtra(StringCipherUtil.encode(""), -1);
                    AlarmScheduler.AlarmEntry entry = (AlarmScheduler.AlarmEntry)getAlarms(AlarmScheduler.this).get(id);
                    if (entry != null) {
                        // Removing before the callback lets the callback set the same id again
                        // without its new entry being deleted.
                        if (!entry.repeating) {
                            getAlarms(AlarmScheduler.this).remove(id);
                        }else{

                            // Reschedule the next run of a repeating alarm
                            try {
                                // Re-arming happens only on API 23+, at now plus interval, so late
                                // delivery shifts every later run; failures are ignored so the
                                // callback still runs.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.pendingIntent);
                                }
                            } catch (Throwable ignored) {

                            }
                        }

                        entry.callback.onAlarm(id);
                    }
                }
        }
    }

}
