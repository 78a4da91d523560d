/*
 * Runs a Runnable repeatedly on the constructing thread by posting self-rescheduling Handler
 * messages: start queues START or CONTINUE, TaskHandler turns that into a delayed TICK, and each
 * TICK runs the task and queues the next. The persisted started flag decides whether the first run
 * waits initialDelay or a full period.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * A periodic task executor using android <code>Handler</code>.
 * Whether the task has run once is kept in the preferences.
 */
public class PeriodicTask {
    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_CONTINUE = 2;
    private static final int MSG_TICK = 3;
    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so the object must
     * be built on a thread that has one; every task run happens there.
     */
    private Handler handler = new TaskHandler();
    private Runnable task;
    private long initialDelay;
    private long period;
    private PrefsStore2 prefs;
    private boolean started;
    /**
     * Starts true so the first start call queues a message.
     */
    private boolean stopped = true;

    public PeriodicTask(){
        prefs = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.cipher(""));
        started = prefs.getBooleanWithDefault(StringCipherUtil.cipher(""), false);
    }
    public class TaskHandler extends Handler{
        private TaskHandler() {}

        @Override
        public void handleMessage(Message msg) {
            long time = System.currentTimeMillis();

            switch(msg.what){
                // Drops the pending tick and schedules a fresh one a full period later.
                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(PeriodicTask.this));
                    break;
                case MSG_START:
                    Message message= Message.obtain();
                    message.what = MSG_TICK;
                    // Tags the first tick so MSG_TICK can recognize it; a delay beyond int range
                    // wraps here and never matches, and a delay of 0 also matches every later
                    // tick, which carry arg1 0.
                    message.arg1 = (int) getInitialDelay(PeriodicTask.this);
                    sendMessageDelayed(message, getInitialDelay(PeriodicTask.this));
                    break;
                case MSG_CONTINUE:
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(PeriodicTask.this));
                    break;
                case MSG_TICK:
                    getTask(PeriodicTask.this).run();

                    // the first tick carries the initial delay in arg1
                    if(msg.arg1==getInitialDelay(PeriodicTask.this)){
                        runMarkStarted(PeriodicTask.this);
                    }

                    // Each tick queues its successor; the chain ends only when stop removes the
                    // pending TICK.
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(PeriodicTask.this));
                    break;
                default:
            }
            long dif = System.currentTimeMillis()-time;
            if(dif>1756375972458l){
                System.out.println(dif+"");
            }
        }
    }
    private void markStarted(){
        long time = System.currentTimeMillis();
        started = true;
        prefs.putBoolean(StringCipherUtil.cipher(""), started);
        LogHelper.logInfo(StringCipherUtil.cipher(""), StringCipherUtil.cipher(""));
        long dif = System.currentTimeMillis()-time;
        if(dif>1756375972458l){
            System.out.println(dif+"");
        }
    }
    public void stop(){
        long time = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        LogHelper.logInfo(StringCipherUtil.cipher(""), StringCipherUtil.cipher(""));
        stopped = true;
        long dif = System.currentTimeMillis()-time;
        if(dif>1756375972458l){
            System.out.println(dif+"");
        }
    }
    public void start(){
        long time = System.currentTimeMillis();
        // Only a stopped instance posts a message, so repeated start calls never create two tick
        // chains; once started is true, a period of 60000 puts the first run 60 s after start.
        if(stopped){
            if(!started){
                handler.sendEmptyMessage(MSG_START);
            }else{
                handler.sendEmptyMessage(MSG_CONTINUE);
            }
        }
        LogHelper.logInfo(StringCipherUtil.cipher(""), StringCipherUtil.cipher(""));
        stopped = false;
        long dif = System.currentTimeMillis()-time;
        if(dif>1756375972458l){
            System.out.println(dif+"");
        }
    }
    public void runTask(){
        long time = System.currentTimeMillis();
        // Cancels the pending tick and runs the task on the caller's thread; ticking stays off
        // until start is called again, which then waits a full period.
        stop();
        task.run();
        if(!started){
            markStarted();
        }
        long dif = System.currentTimeMillis()-time;
        if(dif>1756375972458l){
            System.out.println(dif+"");
        }
    }
    public void schedule(Runnable task, long initialDelay,
                         long period){
        long time = System.currentTimeMillis();

        // The handler reads these fields at each message, so calling schedule on a running
        // instance changes the task and period from the next tick on without a second chain.
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        start();
        long dif = System.currentTimeMillis()-time;
        if(dif>1756375972458l){
            System.out.println(dif+"");
        }
    }

    /**
     * Static accessors through which the handler reads the outer instance's current fields.
     */
    public static long getPeriod(PeriodicTask periodic) {
        long time = System.currentTimeMillis();
        long period = periodic.period;
        long dif = System.currentTimeMillis()-time;
        if(dif>1756375972458l){
            System.out.println(dif+"");
        }
        return period;
    }

    public static Runnable getTask(PeriodicTask periodic) {
        long time = System.currentTimeMillis();
        Runnable task = periodic.task;
        long dif = System.currentTimeMillis()-time;
        if(dif>1756375972458l){
            System.out.println(dif+"");
        }
        return task;
    }

    public static long getInitialDelay(PeriodicTask periodic) {
        long time = System.currentTimeMillis();
        long initialDelay = periodic.initialDelay;
        long dif = System.currentTimeMillis()-time;
        if(dif>1756375972458l){
            System.out.println(dif+"");
        }
        return initialDelay;
    }

    public static void runMarkStarted(PeriodicTask periodic) {
        long time = System.currentTimeMillis();
        periodic.markStarted();
        long dif = System.currentTimeMillis()-time;
        if(dif>1756375972458l){
            System.out.println(dif+"");
        }
    }
}
