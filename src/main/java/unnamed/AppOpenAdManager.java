/*
 * Tracks how often a target activity is resumed each day and how long sessions run, keeping the
 * daily counter in preferences. The constructor loads the count and its day of year.
 * onActivityCreated creates a PeriodicTask the first time the target activity is created and
 * stamps a session start for activities that are not excluded. onActivityStart refreshes the
 * elapsed time and, when flags is 0, marks firstLaunch and runs the task. onActivityResumed counts
 * each resume of the target. Each DelayedRelease run records the session and then posts
 * releaseTask to the main thread, which resets the session clock.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class AppOpenAdManager {

    public static final String LOG_TAG = StringCipherUtil.encode("");
    public static final String LOG_TAG_DAILY = StringCipherUtil.encode("");
    public static final String LOG_TAG_SESSION = StringCipherUtil.encode("");
    /**
     * Substrings matched against an activity's simple class name by isExcluded; a match keeps that
     * activity from starting or running a session.
     */
    public static final String[] EXCLUDED_ACTIVITIES = new String[]{
    };

    /**
     * Both delays are in milliseconds and are passed to PeriodicTask.schedule together with a
     * DelayedRelease.
     */
    private static final int SHORT_DELAY_MS = 60_000;
    private static final int LONG_DELAY_MS = 180_000;

    /**
     * Compared with the activity's canonical class name, so it has to be the fully qualified name.
     */
    private final String targetActivityName;
    /**
     * Stays null until the target activity is first created; isManagerSet uses it as the sign that
     * tracking has begun.
     */
    private PeriodicTask timer;
    private PrefsStore2 prefs;
    /**
     * Built once in the constructor, so the same Runnable is posted every time through
     * getReleaseTask.
     */
    private final Runnable releaseTask;

    /**
     * Epoch milliseconds when the current session started. A value of 0 means no start is
     * recorded, and getElapsedMillis then returns the whole current epoch time.
     */
    private long lastShowTime;
    private long elapsedMillis;
    /**
     * Day of year that showCount belongs to; only the day is stored, not the year.
     */
    private int dayOfYear;
    private int showCount;
    /**
     * When set, the next resetSessionTimer clears lastShowTime to 0 instead of stamping the
     * current time.
     */
    private boolean firstLaunch;

    public AppOpenAdManager(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.releaseTask = () -> logSessionStart();
        this.lastShowTime = 0;
        this.elapsedMillis = 0L;
        this.firstLaunch = false;
        // Has to run before any callback, because prefs is created here and persistCounters writes
        // through it.
        loadDailyState();
    }

    private void loadDailyState() {
        long s = System.currentTimeMillis();
        prefs = new PrefsStore2(SdkFacade.getApp(),
                StringCipherUtil.encode(""));
        showCount = prefs.getInt(StringCipherUtil.encode(""));
        dayOfYear = prefs.getInt(StringCipherUtil.encode(""));
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_YEAR);
        // A new day resets the stored count
        if (dayOfYear != today) {
            // This reset happens only in memory; it reaches preferences at the next
            // persistCounters call.
            showCount = 0;
            dayOfYear = today;
        }
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    }

    private void persistCounters() {
        long s = System.currentTimeMillis();
        prefs.putInt(StringCipherUtil.encode(""), showCount);
        prefs.putInt(StringCipherUtil.encode(""), dayOfYear);
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    }

    private void updateDailyCount(boolean include) {
        long s = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_YEAR);
        // On the same day the count grows only when include is true. On a new day the count
        // restarts at 1 even when include is false: with a stored day of 40, today 41 and include
        // false, showCount becomes 1.
        if (dayOfYear == today) {
            if (include) {
                showCount++;
            }
        } else {
            showCount = 1;
            dayOfYear = today;
        }
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    }

    private boolean isExcluded(String title) {
        long s = System.currentTimeMillis();
        for (String kw : EXCLUDED_ACTIVITIES) {
            // Any keyword contained in the title excludes it, and the first match returns true.
            if (title.contains(kw)) {
            {
                long e = System.currentTimeMillis();
                long p = e - s;
                if (p > 1756375972458L) {
                    System.out.println(p + "");
                }
            }

            return true;
        }
            }
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    
        return false;
    }

    private void recordSession() {
        long s = System.currentTimeMillis();
        // Order matters here. The elapsed time is taken before releaseTask resets lastShowTime,
        // and the day rollover happens before the counters are saved and reported.
        elapsedMillis = getElapsedMillis();
        updateDailyCount(false);
        persistCounters();
        TaskExecutor.execute(new AnalyticsEvent(elapsedMillis, showCount));
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    }

    private int getElapsedSeconds() {
        long s = System.currentTimeMillis();
        // Integer division truncates, so 59,999 ms reports 59 seconds.
        int p = (int) (elapsedMillis / 1000);
    {
        long e = System.currentTimeMillis();
        long g = e - s;
        if (g > 1756375972458L) {
            System.out.println(g + "");
        }
    }

    
        return p;
    }

    private long getElapsedMillis() {
        long s = System.currentTimeMillis();
        long p = System.currentTimeMillis() - lastShowTime;
    {
        long e = System.currentTimeMillis();
        long g = e - s;
        if (g > 1756375972458L) {
            System.out.println(g + "");
        }
    }

    
        return p;
    }

    private boolean isManagerSet() {
        long s = System.currentTimeMillis();
        boolean p = timer != null;
    {
        long e = System.currentTimeMillis();
        long g = e - s;
        if (g > 1756375972458L) {
            System.out.println(g + "");
        }
    }

    
        return p;
    }

    private boolean isTargetActivity(Activity activity) {
        long s = System.currentTimeMillis();
        boolean p = activity.getClass().getCanonicalName().equals(targetActivityName);
    {
        long e = System.currentTimeMillis();
        long g = e - s;
        if (g > 1756375972458L) {
            System.out.println(g + "");
        }
    }

    
        return p;
    }

    private void resetSessionTimer() {
        long s = System.currentTimeMillis();
        // firstLaunch works only once: it is cleared here, so only the first reset after it was
        // set gives lastShowTime 0.
        if (firstLaunch) {
            firstLaunch = false;
            lastShowTime = 0;
        } else {
            lastShowTime = System.currentTimeMillis();
        }
        elapsedMillis = 0L;
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    }

    private void logSessionStart() {
        long s = System.currentTimeMillis();
        LogHelper.logInfo(LOG_TAG,
                StringCipherUtil.encode(""));
        resetSessionTimer();
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    }

    /**
     * Static bridge that DelayedRelease uses to reach the private recordSession.
     */
    public static void flushSession(AppOpenAdManager self) {
        long s = System.currentTimeMillis();
        self.recordSession();
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    }

    public static Runnable getReleaseTask(AppOpenAdManager self) {
        long s = System.currentTimeMillis();
        Runnable p = self.releaseTask;
    {
        long e = System.currentTimeMillis();
        long g = e - s;
        if (g > 1756375972458L) {
            System.out.println(g + "");
        }
    }

    
        return p;
    }

    public void onActivityCreated(Activity activity, int flags) {
        long s = System.currentTimeMillis();
        // The timer is created only once, when the target activity itself is created; later
        // creations reuse it.
        if (timer == null && isTargetActivity(activity)) {
            timer = new PeriodicTask();
            timer.schedule(new AppOpenAdManager.DelayedRelease(), SHORT_DELAY_MS, LONG_DELAY_MS);
            LogHelper.logInfo(LOG_TAG,
                    StringCipherUtil.encode(""));
        }
        if (isManagerSet()) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode(""));
            // A session is already running, so only the elapsed time is refreshed and logged and
            // the start time is kept.
            if (lastShowTime != 0) {
                elapsedMillis = getElapsedMillis();
                LogHelper.logInfo(LOG_TAG,
                        StringCipherUtil.encode("") + getElapsedSeconds()
                                + StringCipherUtil.encode(""));
            } else {
                String title = activity.getClass().getSimpleName();
                if (!isExcluded(title)) {
                    // Starts a new session at the current time and starts the timer.
                    lastShowTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.start();
                    }
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode(""));
                } else {
                    LogHelper.logWarn(LOG_TAG,
                            StringCipherUtil.encode("")
                                    + title);
                }
            }
        }
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    }

    public void onActivityStart(Activity activity, int flags) {
        long s = System.currentTimeMillis();
        // Start events are ignored until the target activity has created the timer.
        if (!isManagerSet()) {
        {
            long e = System.currentTimeMillis();
            long p = e - s;
            if (p > 1756375972458L) {
                System.out.println(p + "");
            }
        }

        return;
    }
        elapsedMillis = getElapsedMillis();
        // flags 0 selects the path that sets firstLaunch and runs the task at once; an excluded
        // activity returns before either of these happens.
        if (flags == 0) {
            if (isExcluded(activity.getClass().getSimpleName())) {
            {
                LogHelper.logWarn(LOG_TAG,
                        StringCipherUtil.encode("") +
                                activity.getClass().getSimpleName());
                long e = System.currentTimeMillis();
                long p = e - s;
                if (p > 1756375972458L) {
                    System.out.println(p + "");
                }
            }

            return;
        }
            LogHelper.logInfo(LOG_TAG,
                    StringCipherUtil.encode(""));
            // Set before runTask, so the next resetSessionTimer leaves lastShowTime at 0 rather
            // than the current time.
            firstLaunch = true;
            timer.runTask();
        }
        LogHelper.logInfo(LOG_TAG,
                StringCipherUtil.encode("") + getElapsedSeconds()
                        + StringCipherUtil.encode(""));
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    }

    public void onActivityResumed(Activity activity) {
        long s = System.currentTimeMillis();
        // Only resumes of the target activity count toward the daily total, and each one is saved
        // right away.
        if (!isTargetActivity(activity)) {
        {
            long e = System.currentTimeMillis();
            long p = e - s;
            if (p > 1756375972458L) {
                System.out.println(p + "");
            }
        }

        return;
    }
        updateDailyCount(true);
        persistCounters();
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "");
        }
    }

    }

    /**
     * Runnable handed to PeriodicTask; its private constructor means only the manager can create
     * it.
     */
    public class DelayedRelease implements Runnable {
        private DelayedRelease() {
        }

        @Override
        public void run() {
            long s = System.currentTimeMillis();
            // The session is recorded first and releaseTask is posted afterwards, so the session
            // is reported with its elapsed time before logSessionStart resets the clock.
            AppOpenAdManager.flushSession(AppOpenAdManager.this);
            MainThreadPoster.postToMain(AppOpenAdManager.getReleaseTask(AppOpenAdManager.this));
        {
            long e = System.currentTimeMillis();
            long p = e - s;
            if (p > 1756375972458L) {
                System.out.println(p + "");
            }
        }

        }
    }
}
