package unnamed;

import android.app.NotificationManager;

public abstract class NotificationHelper2 {
    private int maxProgress;
    private int progress;
    private NotificationManager notificationManager;

    /**
     * 下一个更新的值
     */
    private int pendingValue = 0;
    /**
     * 上一个被用来更新Notification的值
     */
    private int appliedValue = 0;
    private int notificationId;
    private String tag;
    private String title;

    /**
     * 默认构造函数
     *
     * @param notificationId Notification ID
     * @param tag Notification Tag
     * @param title Notification的标题
     */
    public NotificationHelper2(int notificationId, String tag, String title) {
        this.notificationId = notificationId;
        this.tag = tag;
        this.title = title;
    }

    /**
     * 取消通知
     */
    public void cancelNotification() {
        getNotificationManager().cancel(notificationId);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取当前进度
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 设置通知栏下一个更新的值
     *
     * @param value 通知栏下一个值
     */
    public void setPendingValue(int value) {
        this.pendingValue = value;
    }

    /**
     * 设置当前的进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * 设置maxProgress
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * 根据forceUpdate以及{@link #hasChanged()}参数，更新通知栏
     */
    public void updateNotification(boolean forceUpdate) {
        boolean hasChanged = hasChanged();
        this.appliedValue = applyPendingValue();
        showNotification(hasChanged, appliedValue, forceUpdate);
    }

    /**
     * 设置新的 Notification tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 设置新的 Notification ID
     */
    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * 是否已经更改
     */
    public boolean hasChanged() {
        return appliedValue != pendingValue;
    }

    /**
     * 设置进度并更新Notification
     */
    public void setProgressAndUpdate(int progress, int maxProgress) {
        this.progress = progress;
        this.maxProgress = maxProgress;
        updateNotification(true);
    }

    /**
     * 获取Notification ID
     *
     * @return Notification ID
     */
    public int getNotificationId() {
        return this.notificationId;
    }

    /**
     * Applies the pending value for the next notification update.
     */
    public int applyPendingValue() {
        this.appliedValue = pendingValue;
        return this.appliedValue;
    }

    /**
     * 获取Notification标题
     *
     * @return 获取Notification标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * The value which was last used to update a notification
     *
     * @return The value which was last used to update a notification
     */
    public int getAppliedValue() {
        return appliedValue;
    }

    /**
     * 设置下一个notification更新的值
     *
     * @param nextValue The next value to be set for notification's update
     */
    public void setNextValue(int nextValue) {
        this.pendingValue = nextValue;
    }

    /**
     * Shows a notification with the provided value.
     *
     * @param progressUpdated Whether the pending value differed from the last applied value.
     * @param value           The value which should be used for the progressbar etc.
     * @param forceUpdate     Whether to force the update.
     */
    public abstract void showNotification(boolean progressUpdated, int value, boolean forceUpdate);

    /**
     * 获取 {@link NotificationManager}（首次调用时创建）
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) SdkFacade.getContext().getSystemService(StringCipherUtil.encode(""));
        }
        return notificationManager;
    }

    /**
     * 返回 Notification tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * 获取Notification的最大进度值
     *
     * @return Maximum Progress value
     */
    public int getMaxProgressValue() {
        return this.maxProgress;
    }
}
