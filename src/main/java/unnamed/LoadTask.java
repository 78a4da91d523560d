/*
 * When run, looks up the ConfigService callback for its page key and reports error 1003 to it;
 * does nothing when none is found.
 */
package unnamed;

/**
 * 查找 pageKey 对应的回调，存在时以错误码 1003 回调
 */
public final class LoadTask implements Runnable {
    public final ConfigService owner;
    public final String pageKey;

    public LoadTask(ConfigService service, String pageId) {
        this.owner = service;
        this.pageKey = pageId;
    }

    @Override
    public final void run() {
        ConfigService.ConfigCallback callback = ConfigService.findCallback(owner, pageKey);
        // A missing callback means nothing to notify.
        if (callback != null) {
            callback.onError(1003);
        }
    }
}
