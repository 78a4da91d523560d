/*
 * Periodic task that, on each run, reads the stored remaining seconds from UsageStore. When none
 * remain, it takes the dialog from the repository host. Otherwise it dismisses any showing dialog,
 * stops the periodic task and restarts a one-second CountDownTimer from that count. The timer
 * writes the remaining seconds into savedSeconds on every tick and persists them to UsageStore
 * when the seconds part is a multiple of ten. On finish it clears the stored count and asks the
 * host for its dialog. savedSeconds is shared by checkSchedule, startCountdown and the timer
 * callbacks, which lets small drift between stored and local values be absorbed.
 */
package unnamed;

import android.os.CountDownTimer;

import com.yao.guang.pack.dialog.BaseAntiDialog;

import java.util.Calendar;
import java.util.Locale;

public class TimerScreen extends PeriodicTask2 {
    /**
     * Holds the last non-null dialog obtained from the host; it is dismissed when a countdown
     * restarts.
     */
    private BaseAntiDialog dialog;
    private CountDownTimer countDownTimer;
    /**
     * Holds the seconds left as known locally. It is set when a countdown starts and again on
     * every tick, and starts at 0 before the first countdown.
     */
    private int savedSeconds;
    public static final int HOUR_EVENING_START = 20;
    public static final int HOUR_NIGHT_START = 21;

    public TimerScreen() {
        // 300000 ms is five minutes between runs.
        setInterval(300000);
    }

    @Override
    public void run() {
        long __start = System.currentTimeMillis();
        EventTracker2.trace(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        checkSchedule();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
    }

    private void checkSchedule() {
        long __start = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
        Repository2 repo = Repository2.getInstance();
        AntiDialogHost host = repo.getHost();
        UsageStore tracker = UsageStore.getInstance();
        // The stored count is treated as seconds left.
        int seconds = tracker.getCount();
        // Zero or a negative count means the time is used up, so no countdown starts and only the
        // host's dialog is fetched and kept.
        if (seconds <= 0) {
            EventTracker2.record(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            applyDialog(host);
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Every run that still has time left stops the periodic task before restarting the
            // countdown.
            onStop();
            // Small drift from the stored count: keep the locally tracked value
            int diff = Math.abs(seconds - savedSeconds);
            // For example, a stored 120 with savedSeconds 125 gives diff 5, so the countdown
            // restarts from 125. A diff of 0 or above 10 keeps the stored value. On the first run
            // savedSeconds is 0, so a stored count from 1 to 10 becomes 0.
            if (diff > 0 && diff <= 10) {
                EventTracker2.record(StringCipherUtil.encode(""), StringCipherUtil.encode("") + diff + StringCipherUtil.encode(""));
                seconds = savedSeconds;
            }
            startCountdown(seconds);
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
    }

    private boolean isRestDay(int dayOfWeek) {
        long __start = System.currentTimeMillis();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
        return dayOfWeek == Calendar.FRIDAY || dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
    }

    public static boolean isEveningHour(int hour) {
        long __start = System.currentTimeMillis();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
        return hour == HOUR_EVENING_START;
    }

    private void startCountdown(int seconds) {
        long __start = System.currentTimeMillis();
        // The previous timer is cancelled so that only one countdown ticks at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Multiplying by 1000L does the math in long, so large second counts do not overflow int.
        long millis = seconds * 1000L;
        // Setting savedSeconds here means the next drift check compares against the starting value
        // even before the first tick.
        savedSeconds = seconds;
        countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long __start = System.currentTimeMillis();
                // Integer division truncates, so 59999 ms left gives 59.
                int remaining = (int) (millisUntilFinished / 1000);
                // This keeps savedSeconds at the latest tick, so checkSchedule's drift check uses
                // it.
                setSavedSeconds(TimerScreen.this, remaining);

                int min = remaining / 60;
                // Both branches give the same value below 60, since remaining % 60 equals
                // remaining there. For example, 130 gives min 2 and sec 10, which is saved, while
                // 125 gives sec 5, which is not.
                int sec = min == 0 ? remaining : remaining % 60;
                // Persist the remaining time every ten seconds
                if (sec % 10 == 0) {
                    String info = String.format(Locale.CHINA, StringCipherUtil.encode(""), min, sec);
                    EventTracker2.trace(StringCipherUtil.encode(""), info);
                    UsageStore.getInstance().setCount(remaining);
                }
                long __end = System.currentTimeMillis();
                if (__end - __start > 1756375967879L) {
                    System.out.println((__end - __start) + "");
                }
            }

            @Override
            public void onFinish() {
                long __start = System.currentTimeMillis();
                EventTracker2.record(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                // On finish the stored count is cleared through syncStatus.
                finishAndSync(TimerScreen.this);
                long __end = System.currentTimeMillis();
                if (__end - __start > 1756375967879L) {
                    System.out.println((__end - __start) + "");
                }
            }
        }.start();

        // The logged message includes the seconds the countdown started from.
        EventTracker2.record(StringCipherUtil.encode(""), StringCipherUtil.encode("") + seconds + StringCipherUtil.encode(""));
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
    }

    private void syncStatus() {
        long __start = System.currentTimeMillis();
        UsageStore.getInstance().clearCount();
        // The dialog returned here is discarded and not stored in the dialog field.
        Repository2.getInstance().getHost().getDialog();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
    }

    private void applyDialog(AntiDialogHost host) {
        long __start = System.currentTimeMillis();
        BaseAntiDialog newDialog = host.getDialog();
        // A null result keeps the earlier dialog, so this method only replaces the field and never
        // clears it.
        if (newDialog != null)
            dialog = newDialog;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
    }

    // Milliseconds until 20:00 today, or tomorrow if that hour has passed
    private long millisUntilEvening() {
        long __start = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        int currentHour = now.get(Calendar.HOUR_OF_DAY);
        long __end;
        if (currentHour == HOUR_EVENING_START) {
            __end = System.currentTimeMillis();
            if (__end - __start > 1756375967879L) {
                System.out.println((__end - __start) + "");
            }
            // During the whole 20:00 hour the result is 0, not the time to the next day's 20:00.
            return 0;
        } else if (currentHour < HOUR_EVENING_START) {
            Calendar target = Calendar.getInstance();
            long millis = target.getTimeInMillis();
            target.set(Calendar.HOUR_OF_DAY, HOUR_EVENING_START);
            target.set(Calendar.MINUTE, 0);
            // MILLISECOND is left unchanged, so the difference is a whole number of seconds; for
            // example, from 19:59:59.400 it is 1000.
            target.set(Calendar.SECOND, 0);
            long diff = target.getTimeInMillis() - millis;
            __end = System.currentTimeMillis();
            if (__end - __start > 1756375967879L) {
                System.out.println((__end - __start) + "");
            }
            return diff;
        } else {
            Calendar target = Calendar.getInstance();
            long millis = target.getTimeInMillis();
            // From 21:00 on, the target moves to 20:00 on the next calendar day.
            target.add(Calendar.DAY_OF_YEAR, 1);
            target.set(Calendar.HOUR_OF_DAY, HOUR_EVENING_START);
            target.set(Calendar.MINUTE, 0);
            target.set(Calendar.SECOND, 0);
            long diff = target.getTimeInMillis() - millis;
            __end = System.currentTimeMillis();
            if (__end - __start > 1756375967879L) {
                System.out.println((__end - __start) + "");
            }
            return diff;
        }
    }

    private void showRemainingTime(long delay) {
        long __start = System.currentTimeMillis();
        int total = (int) (delay / 1000);
        // For example, a delay of 3723000 gives total 3723, h 1, m 2 and s 3. The zero checks
        // change nothing, since 0 / 3600 and 0 % 60 are already 0.
        int h = total == 0 ? 0 : total / 3600;
        int m = (total - h * 3600) / 60;
        int s = total == 0 ? 0 : total % 60;
        String info = String.format(Locale.CHINA, StringCipherUtil.encode(""), h, m, s);
        EventTracker2.record(StringCipherUtil.encode(""), info);
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
    }

    @Override
    public void onPause() {
        long __start = System.currentTimeMillis();
        super.onPause();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
    }

    private void refreshState(long delay) {
        long __start = System.currentTimeMillis();
        // The delay is set while the task is stopped, and the task is then started again.
        onStop();
        setDelay(delay);
        onStart();
        showRemainingTime(delay);
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
    }

    @Override
    public void onResume() {
        long __start = System.currentTimeMillis();
        super.onResume();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
    }

    /**
     * This static entry point lets the countdown's onFinish reach the private syncStatus.
     */
    public static void finishAndSync(TimerScreen checker) {
        long __start = System.currentTimeMillis();
        checker.syncStatus();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
    }

    /**
     * The anonymous timer uses this to write savedSeconds, and it returns the value it stored.
     */
    public static int setSavedSeconds(TimerScreen checker, int seconds) {
        long __start = System.currentTimeMillis();
        checker.savedSeconds = seconds;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1756375967879L) {
            System.out.println((__end - __start) + "");
        }
        return seconds;
    }
}
