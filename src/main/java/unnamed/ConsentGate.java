/*
 * Keeps three consent items in a lazily created singleton and, in debug mode only, shows a
 * CheckStandardDialog listing them once more than 20 seconds have passed since the first check, if
 * any item is still unaccepted. showDialogIfDue has to be called repeatedly: the first call only
 * records a timestamp, and later calls compare against it. A boolean in PrefsStore2 stops the
 * dialog from appearing again in later launches, and dialogShown stops any further work within the
 * same process. isItemAccepted and acceptItem find items by parentId, not by id.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.yao.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 同意项检查；首次检查 20 秒后，若仍有未同意项则弹出检查对话框。
 */
public class ConsentGate {

    /** 同意项的查找编号 */
    public interface ConsentStates {
        int STATE_IDLE = 0;
        int STATE_PENDING = 1;
        int STATE_ACCEPTED = 2;
    }

    /**
     * One consent entry. accepted can only change from false to true, through markAccepted; no
     * method resets it.
     */
    public static class ConsentItem {

        /** 事件编号 */
        private int id;

        /** 查找用的编号 */
        private int parentId;

        /** 事件标题 */
        private String title;

        /** 事件描述 */
        private String description;

        /** 是否已同意 */
        private boolean accepted;

        public ConsentItem(int id, int parentId, String title, String description, boolean accepted) {
            this.id = id;
            this.parentId = parentId;
            this.title = title;
            this.description = description;
            this.accepted = accepted;
        }

    /**
     * Returns the key that isItemAccepted and acceptItem match on. For example, the item with id 1
     * has parentId 0, so acceptItem(0) marks item 1.
     */
    public static int getParentId(ConsentItem consentItem) {

        long startTime = System.currentTimeMillis();

        int parentId = consentItem.parentId;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (((long) cost) > 1756375972739L) System.out.println(cost + "");

        return parentId;

    }

    /**
     * Used by allAccepted and isItemAccepted to read the private flag from the outer class.
     */
    public static boolean isAccepted(ConsentItem consentItem) {

        long startTime = System.currentTimeMillis();

        boolean accepted = consentItem.accepted;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (((long) cost) > 1756375972739L) System.out.println(cost + "");

        return accepted;

    }

        @Override
        public String toString() {

            // Builds id, separator, title, separator and an accepted marker. Only unaccepted items
            // get a newline, a space and the description, so in describeItems each of them takes
            // two lines.
            long startTime = System.currentTimeMillis();

            StringBuffer sb = new StringBuffer();
            sb.append(id);
            sb.append(StringCipherUtil.encode(""));
            sb.append(title);
            sb.append(StringCipherUtil.encode(""));
            sb.append(StringCipherUtil.encode(accepted
                    ? ""
                    : ""));
            if (!accepted) {
                sb.append("\n ");
                sb.append(description);
            }

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if ((cost) > 1756375972739L) System.out.println(cost + "");

            return sb.toString();
        }

        /**
         * One-way change with no undo. It affects allAccepted and any later showDialogIfDue check
         * that is still due.
         */
        public void markAccepted() {
            long startTime = System.currentTimeMillis();
            this.accepted = true;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if ((cost) > 1756375972739L) System.out.println(cost + "");

        }
    }

    /**
     * Filled only by the constructor, in a fixed order. Lookups stop at the first item whose
     * parentId matches.
     */
    private List<ConsentItem> items = new ArrayList<>();

    /**
     * The parentIds 0, 1 and 2 are distinct, so each lookup key matches at most one item.
     */
    private ConsentGate() {
        items.add(new ConsentItem
                (1, 0,
                        StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""),
                        false));
        items.add(new ConsentItem
                (2, 1,
                        StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""),
                        false));
        items.add(new ConsentItem
                (3, 2,
                        StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""),
                        false));
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static ConsentGate instance;

    public static ConsentGate getInstance() {

        long startTime = System.currentTimeMillis();

        if (instance == null) {
            synchronized (ConsentGate.class) {
                if (instance == null) {
                    instance = new ConsentGate();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (((long) cost) > 1756375972739L) System.out.println(cost + "");

        return instance;
    }

    /**
     * Once true, showDialogIfDue returns at once for the rest of the process. lastCheckTime of -1
     * (or any value of 0 or below) means no check has been recorded yet.
     */
    private boolean dialogShown = false;
    private long lastCheckTime = -1;

    public static void showDialogIfDue(Activity activity) {

        long startTime = System.currentTimeMillis();

        // Outside debug mode nothing is recorded, so the 20-second wait starts at the first call
        // made in debug mode.
        if (!SdkFacade.isDebugMode()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if ((cost) > 1756375972739L) System.out.println(cost + "");
            return;
        }

        ConsentGate dialog = getInstance();
        if (dialog.dialogShown) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if ((cost) > 1756375972739L) System.out.println(cost + "");
            return;
        }

        /** 首次调用只记下时间 */
        if (dialog.lastCheckTime <= 0) {
            // elapsedRealtime counts from boot and does not follow wall-clock changes. For
            // example, a first call at 5000 ms means a call at 25000 gives 20000, which is not
            // greater than 20000, while a call at 25001 goes on.
            dialog.lastCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - dialog.lastCheckTime > 20 * 1000) {  // 首次调用 20 秒之后
            PrefsStore2 sp = new PrefsStore2(activity.getApplicationContext(),
                    StringCipherUtil.encode(""));
            // If the stored flag is already true, dialogShown becomes true and no dialog is shown.
            dialog.dialogShown = sp.getBoolean(StringCipherUtil.encode(""));
            if (!dialog.dialogShown) {
                // Set whether or not the dialog appears, so the due check runs at most once per
                // process.
                dialog.dialogShown = true;
                // 仍有未同意项时弹窗
                if (!dialog.allAccepted()) {
                    new CheckStandardDialog(activity).show(describeItems());
                }

                // Stored even when every item was accepted, so later launches skip the check as
                // long as the preference remains.
                sp.putBoolean(StringCipherUtil.encode(""), true);
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if ((cost) > 1756375972739L) System.out.println(cost + "");

    }

    /** 按查找编号返回是否已同意；找不到时视为已同意 */
    public static boolean isItemAccepted(int id) {

        long startTime = System.currentTimeMillis();

        ConsentGate dialog = getInstance();
        // Returns the flag of the first item whose parentId equals id. For example,
        // isItemAccepted(1) reports on the item with id 2.
        for (ConsentItem item : dialog.items) {
            if (ConsentItem.getParentId(item) == id) {
                boolean accepted = ConsentItem.isAccepted(item);

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if ((cost) > 1756375972739L) System.out.println(cost + "");

                return accepted;
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if ((cost) > 1756375972739L) System.out.println(cost + "");

        return true;
    }

    public static String describeItems() {

        long startTime = System.currentTimeMillis();

        ConsentGate dialog = getInstance();
        StringBuffer sb = new StringBuffer();
        int i = 0;
        for (ConsentItem item : dialog.items) {
            // i++ != 0 skips the separator before the first item, so lines are joined with "\n"
            // and there is no trailing newline.
            if (i++ != 0) {
                sb.append("\n");
            }
            sb.append(item.toString());
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if ((cost) > 1756375972739L) System.out.println(cost + "");

        return sb.toString();
    }

    public static void acceptItem(int id) {

        long startTime = System.currentTimeMillis();

        ConsentGate dialog = getInstance();
        // Marks only the first match. An id with no matching parentId changes nothing.
        for (ConsentItem item : dialog.items) {
            if (ConsentItem.getParentId(item) == id) {
                item.markAccepted();
                break;
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (((long) cost) > 1756375972739L) System.out.println(cost + "");

    }

    /**
     * Returns false at the first unaccepted item. An empty list would give true.
     */
    public boolean allAccepted() {

        long startTime = System.currentTimeMillis();

        for (ConsentItem item : items) {
            if (!ConsentItem.isAccepted(item)) {

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (((long) cost) > 1756375972739L) System.out.println(cost + "");

                return false;
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (((long) cost) > 1756375972739L) System.out.println(cost + "");

        return true;
    }
}
