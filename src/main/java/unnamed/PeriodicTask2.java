/*
 * Runs run() again and again on the main thread through a Handler bound to the main looper.
 * onStart posts the first message, after delayMillis when that is positive, and each handled
 * message runs the task and then posts the next one after intervalMillis. onPause and onStop
 * remove the pending message, and onResume posts one only if none is pending, so only one chain
 * runs at a time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Task that runs repeatedly on the main looper at a fixed interval.
 */
public abstract class PeriodicTask2 implements PageLifecycle, Runnable {
    /**
     Default interval (ms).
     */
    public static final int DEFAULT_INTERVAL = 1000 * 10;

    /**
     * The one message code; hasMessages and removeMessages both look for it.
     */
    private static final int MSG_RUN = 0x01;

    public Handler handler;

    private long delayMillis = 0;
    private int intervalMillis = DEFAULT_INTERVAL;
    private boolean stopped;

    protected PeriodicTask2() {
        handler = new MessageHandler(Looper.getMainLooper());
    }

    /**
     * Sets the interval between runs in milliseconds.
     */
    public void setInterval(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * Sets the delay before the first run in milliseconds.
     */
    public void setDelay(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public void onStart() {
        // A delay of zero or less runs the first pass at once.
        if (delayMillis > 0) {
             handler.sendEmptyMessageDelayed(MSG_RUN, delayMillis);
            EventTracker2.log(
                    StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + delayMillis);
        } else {
            handler.sendEmptyMessage(MSG_RUN);
        }
    }

    @Override
    public void onResume() {
        //当前正在生命周期内
        if (!handler.hasMessages(MSG_RUN)) {
            // The check stops a second chain from starting when onResume follows onStart; a
            // resumed chain waits a full interval, not the start delay.
            handler.sendEmptyMessageDelayed(MSG_RUN, intervalMillis);
        }
        EventTracker2.log(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
        );

    }

    @Override
    public void onPause() {
        handler.removeMessages(MSG_RUN);
        EventTracker2.log(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
        );
    }

    @Override
    public void onStop() {
        stopped = true;
        handler.removeMessages(MSG_RUN);
    }

    /**
     * Runs the task and schedules the next run.
     */
    public final class MessageHandler extends Handler {
        private MessageHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Cleared so a later onStart posts at once instead of waiting the initial delay again.
            delayMillis = 0;
            run();
            // The next run is posted after run returns, so the interval counts from the end of
            // each run; an exception thrown by run ends the chain.
            sendEmptyMessageDelayed(MSG_RUN, intervalMillis);
        }
    }
}
