/*
 * Stores statistic records in a Room database and drives their upload, serialising all database
 * work on one Handler whose callback is this object. The public methods only post messages: a stat
 * to insert, a check that may collect pending rows and pass them to the StatReporter, a JSON reply
 * whose entries are marked uploaded, and a JSON or empty message that either returns entries to
 * not uploaded or resets flags and deletes uploaded rows. A check collects rows through call(),
 * run inside a database transaction. Every message first goes through hookInvalidationTracker, and
 * a message that hits a locked database is re-sent later inside a PendingMessage.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.yao.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatHandler implements Handler.Callback, Callable {
    /**
     * Message codes for the four kinds of work; each what value is handled by one case in
     * dispatchMessage.
     */
    private static final int MSG_JSON = 101;
    private static final int MSG_UPLOAD = 102;
    private static final int MSG_CHECK = 103;
    private static final int MSG_STAT = 104;

    /**
     * Receives each batch of stats collected by a check.
     */
    private final StatReporter store;
    private final Handler handler;
    /**
     * Read before each message so the reflective wrap is attempted until it succeeds once.
     */
    private volatile boolean hooked = false;
    /**
     * May be null; a check notifies it only when unsent rows exist.
     */
    private final StyleCallback listener;

    public StatHandler(JsonHandler jsonHandler, StyleCallback styleCallback) {
        store = new StatReporter(jsonHandler);
        listener = styleCallback;
        // Passing this as the callback routes every message to handleMessage on the handler's
        // thread.
        handler = StatUtils.createHandler(StringCipherUtil.encode(""), this);
    }

    /**
     * Re-sends a message whose handling failed on a locked database. A first failure wraps the
     * original obj in a PendingMessage of type 1 and re-sends after 3000 ms; a message already
     * wrapped with type 1 ends any open transaction and re-sends after 5000 ms, so retries repeat
     * every 5 s for as long as the lock persists. A wrapped message of any other type rethrows the
     * exception.
     */
    private void retryMessage(Message newMessage, SQLiteDatabaseLockedException exception) {
        long startTimeMillis = System.currentTimeMillis();
        Object msg = newMessage.obj;

        if (msg instanceof PendingMessage) {
            PendingMessage temporaryMsg = (PendingMessage) msg;
            int msgType = temporaryMsg.type;
            if (msgType == 1) {
                if (StatDatabaseHolder.getDatabase().inTransaction()) {
                    StatDatabaseHolder.getDatabase().endTransaction();
                }
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                // 继续间隔的发送信息
                handler.sendMessageDelayed(newMessage, 5000L);
            } else {
                long endTimeMillis = System.currentTimeMillis();
                long consumeTimeMillis = endTimeMillis - startTimeMillis;
                if (consumeTimeMillis > 1756375968333L) {
                    System.out.println(consumeTimeMillis + "");
                }
                throw exception;
            }
        } else {
            PendingMessage temporaryMsg = new PendingMessage();
            temporaryMsg.type = 1;
            temporaryMsg.payload = msg;
            newMessage.obj = temporaryMsg;

            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            // 发送重试消息
            handler.sendMessageDelayed(newMessage, 3000L);
        }
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Runs one message on the handler thread. Payloads may arrive raw or, after a lock retry,
     * inside a PendingMessage, so the STAT, UPLOAD and CHECK cases unwrap either form; the JSON
     * case reads obj only as a JSONObject and otherwise takes the reset path.
     */
    private void dispatchMessage(Message newMessage) {
        long startTimeMillis = System.currentTimeMillis();
        Object msg = newMessage.obj;

        switch (newMessage.what) {
            case MSG_JSON: {
                JSONObject value = null;
                if (msg instanceof JSONObject) {
                    value = (JSONObject) msg;
                }
                // With a JSONObject the parsed entries are marked not uploaded again; without one,
                // as sent by requestFlush, uploading flags are reset and uploaded rows deleted.
                if (value != null) {
                    List<String> sessionIdList = StatUtils.parseStringList(value);
                    StatDatabaseHolder.getStatDao().markNotUploaded(sessionIdList);
                } else {
                    StatDatabaseHolder.getStatDao().resetUploadingFlags();
                    StatDatabaseHolder.getStatDao().deleteUploaded();
                }
                StatUtils.logError(StringCipherUtil.encode(""));
                break;
            }
            case MSG_STAT: {
                Stat stat;
                if (msg instanceof PendingMessage) {
                    PendingMessage temporaryMsg = (PendingMessage) msg;
                    stat = (Stat) temporaryMsg.payload;
                } else {
                    stat = (Stat) msg;
                }

                // A full disk drops this stat after printing the trace, without a retry.
                try {
                    StatDatabaseHolder.getStatDao().insertStat(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logError(StringCipherUtil.encode("") + stat);
                break;
            }
            case MSG_UPLOAD: {
                JSONObject reportedValue;
                if (msg instanceof PendingMessage) {
                    PendingMessage temporaryMsg = (PendingMessage) msg;
                    reportedValue = (JSONObject) temporaryMsg.payload;
                } else {
                    reportedValue = (JSONObject) msg;
                }

                // Nothing is marked when parsing yields null or an empty list.
                List statList = StatUtils.parseStringList(reportedValue);
                if ((statList != null) && !statList.isEmpty()) {
                    StatDatabaseHolder.getStatDao().markUploaded(statList);
                    StatUtils.logError(StringCipherUtil.encode("") + statList);
                }

                break;
            }
            case MSG_CHECK: {
                // arg1 is 1 only for forceCheck; obj carries the threshold as a boxed int, raw or
                // wrapped.
                boolean isForce = (newMessage.arg1 == 1);
                int dataCount = 0;
                int delayInterval;
                if (msg instanceof PendingMessage) {
                    PendingMessage temporaryMsg = (PendingMessage) msg;
                    delayInterval = (int) temporaryMsg.payload;
                } else {
                    delayInterval = (int) msg;
                }
                // If counting fails, dataCount stays 0: a normal check then stops, while a forced
                // one goes on to collect.
                try {
                    dataCount = StatDatabaseHolder.getStatDao().countNotUploaded();
                } catch (Exception e) {
                    LogHelper.logException(StringCipherUtil.encode(""), e);
                }

                StyleCallback eventListener = listener;
                // The listener hears 3 for a forced check and 2 otherwise, and only when unsent
                // rows exist.
                if ((eventListener != null) && (dataCount != 0)) {
                    if (isForce) {
                        eventListener.onStyleChanged(3);
                    } else {
                        eventListener.onStyleChanged(2);
                    }
                }

                // A normal check collects only when the count reaches the threshold: with
                // threshold 50, 30 rows stop here and 60 rows go on; with threshold 0, as from
                // scheduleDefaultCheck, any nonzero count goes on. A forced check skips this test,
                // even with no rows.
                if (!isForce) {
                    if ((dataCount == 0) || (dataCount < delayInterval)) {
                        break;
                    }
                }

                // When this AppConfig3 check returns true, the check ends after logging and
                // nothing is collected.
                if (ModuleRegistry.getInstance(AppConfig3.class).isConfigValid()) {
                    StatUtils.logError(StringCipherUtil.encode(""));
                    break;
                }

                try {
                    // runInTransaction invokes call(), so deleting uploaded rows, reading pending
                    // ones and marking them uploading happen in one transaction before the batch
                    // goes to the reporter; a full disk skips the report.
                    List<Stat> payload = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                    store.report(payload);
                    StatUtils.logError(StringCipherUtil.encode("") + payload);
                } catch (SQLiteFullException sqLiteFullException) {
                    sqLiteFullException.printStackTrace();
                }
                break;
            }
            default: {
                break;
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Wraps the invalidation tracker's refresh runnable once so that its exceptions are caught and logged.
     */
    private void hookInvalidationTracker() {
        long startTimeMillis = System.currentTimeMillis();
        if (hooked) {
            long endTimeMillis = System.currentTimeMillis();
            long consumeTimeMillis = endTimeMillis - startTimeMillis;
            if (consumeTimeMillis > 1756375968333L) {
                System.out.println(consumeTimeMillis + "");
            }

            return;
        } else {
            try {
                InvalidationTracker database = StatDatabaseHolder.getDatabase().getInvalidationTracker();
                Class clazz = database.getClass();
                // The field is looked up on the tracker's runtime class by a name from
                // StringCipherUtil; a missing field or failed access lands in the catch below and
                // leaves hooked false.
                Field field = clazz.getDeclaredField(StringCipherUtil.encode(""));
                field.setAccessible(true);
                Runnable mRefreshRunnable = (Runnable) field.get(database);

                // A null runnable leaves the field untouched and hooked false, so the lookup is
                // repeated on the next message.
                if (mRefreshRunnable != null) {
                    field.set(database, new Runnable() {
                        @Override
                        public void run() {
                            long startTimeMillis = System.currentTimeMillis();

                            try {
                                // The wrapper keeps the original runnable, so the tracker's
                                // refresh still happens; only its exceptions stop here.
                                mRefreshRunnable.run();
                            } catch (Exception e) {
                                LogHelper.logException(StringCipherUtil.encode(""), e);
                            }
                            long endTimeMillis = System.currentTimeMillis();
                            long consumeTimeMillis = endTimeMillis - startTimeMillis;
                            if (consumeTimeMillis > 1756375968333L) {
                                System.out.println(consumeTimeMillis + "");
                            }
                        }
                    });
                    hooked = true;
                }
            } catch (Exception e) {
                LogHelper.logException(StringCipherUtil.encode(""), e);
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Builds the Stat on the calling thread and leaves the insert to the handler thread through
     * MSG_STAT.
     */
    private void postStat(String pageName, JSONObject jsonObject) {
        long startTimeMillis = System.currentTimeMillis();
        Stat stat = StatUtils.createStat(pageName, jsonObject);
        Message message = handler.obtainMessage(MSG_STAT, stat);
        handler.sendMessage(message);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Called through call() inside the transaction a check starts. Uploaded rows are deleted
     * first, then pending rows are read; a read failure is logged and treated as an empty list. An
     * empty list returns at once without touching flags; otherwise each row's sessionId is
     * gathered, those rows are marked uploading, and the same list is returned for reporting.
     */
    public List<Stat> collectStats() throws Exception {
        long startTimeMillis = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().deleteUploaded();
        List<Stat> statList;

        try {
            statList = StatDatabaseHolder.getStatDao().getPendingStats();
        } catch (Exception e) {
            statList = new ArrayList<>();
            LogHelper.logException(StringCipherUtil.encode(""), e);
        }

        List<String> sessionIdList = new ArrayList<>();

        if (statList.isEmpty()) {
            long endTimeMillis = System.currentTimeMillis();
            long consumeTimeMillis = endTimeMillis - startTimeMillis;
            if (consumeTimeMillis > 1756375968333L) {
                System.out.println(consumeTimeMillis + "");
            }

            return statList;
        }

        for (Stat stat : statList) {
            sessionIdList.add(stat.sessionId);
        }

        StatDatabaseHolder.getStatDao().markUploading(sessionIdList);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
        return statList;
    }

    /**
     * Marks the entries parsed from json as not uploaded again, on the handler thread.
     */
    public void sendJson(JSONObject json) {
        long startTimeMillis = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_JSON, json);
        handler.sendMessage(message);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Same as forceCheck(0): a check that collects however many rows are waiting.
     */
    public void checkNow() {
        long startTimeMillis = System.currentTimeMillis();
        forceCheck(0);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Queues a normal check that collects only when the count of unsent rows is nonzero and at
     * least threshold.
     */
    public void scheduleCheck(int threshold) {
        long startTimeMillis = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_CHECK, threshold);
        handler.sendMessage(message);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Room's runInTransaction callback; returns the list from collectStats.
     */
    @Override
    public Object call() throws Exception {
        long startTimeMillis = System.currentTimeMillis();
        List<Stat> statList = collectStats();
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }

        return statList;
    }

    /**
     * Runs the invalidation hook, then dispatches. Message.obtain copies the message for a retry
     * because the Looper recycles the original once this returns. Full or failing disks are
     * printed and the message dropped. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    @Override
    public boolean handleMessage(Message newMessage) {
        long startTimeMillis = System.currentTimeMillis();
        if (newMessage == null) {
            long endTimeMillis = System.currentTimeMillis();
            long consumeTimeMillis = endTimeMillis - startTimeMillis;
            if (consumeTimeMillis > 1756375968333L) {
                System.out.println(consumeTimeMillis + "");
            }
            return false;
        }

        hookInvalidationTracker();

        try {
            dispatchMessage(newMessage);
        } catch (SQLiteDatabaseLockedException e) {
            retryMessage(Message.obtain(newMessage), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
        return false;
    }

    /**
     * arg1 = 1 marks the check as forced; i travels in obj as the threshold, which a forced check
     * does not test.
     */
    public void forceCheck(int i) {
        long startTimeMillis = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_CHECK, 1, 0, i);
        handler.sendMessage(message);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Threshold 0 makes any nonzero count of unsent rows trigger collection.
     */
    public void scheduleDefaultCheck() {
        long startTimeMillis = System.currentTimeMillis();
        scheduleCheck(0);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Only the object DeviceInfoHelper extracts from json is queued; the handler marks its parsed
     * entries uploaded.
     */
    public void sendPackedJson(JSONObject json) {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject nestedObject = DeviceInfoHelper.getNestedObject(json);
        Message message = handler.obtainMessage(MSG_UPLOAD, nestedObject);
        handler.sendMessage(message);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Building the Stat and posting it both run on TaskExecutor, so the caller only enqueues a
     * task.
     */
    public void postStatAsync(String pageName, JSONObject jsonObject) {
        long startTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> postStat(pageName, jsonObject));
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * A MSG_JSON with no obj takes the reset path: uploading flags are cleared and uploaded rows
     * deleted.
     */
    public void requestFlush() {
        long startTimeMillis = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_JSON);
        handler.sendMessage(message);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis;
        if (consumeTimeMillis > 1756375968333L) {
            System.out.println(consumeTimeMillis + "");
        }
    }

    /**
     * Wraps a payload for a lock retry; the private constructor limits creation to this class, and
     * type 1 is the only value set here.
     */
    public static class PendingMessage {
        public int type;
        public Object payload;

        private PendingMessage() {
        }
    }
}
