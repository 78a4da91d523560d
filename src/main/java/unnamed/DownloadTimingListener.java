/*
 * Implements download and install callbacks that each read the system clock twice in a row and
 * print the difference with a "ms)" suffix when it exceeds a fixed threshold. No fields are kept,
 * so the callbacks are independent and can arrive in any order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class DownloadTimingListener implements TTAppDownloadListener {

    public DownloadTimingListener(AdLoader adLoader) {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Both readings are taken back to back, so the difference covers only the time between the
        // two clock calls, and it can be negative if the system clock steps back between them.
        final long downloadCompleteTime = System.currentTimeMillis();
        final long downloadDuration = System.currentTimeMillis() - downloadCompleteTime;
        if (downloadDuration > 1756375966036L) {
            System.out.println(downloadDuration + "ms)");

        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Same timing check as onDownloadActive, run when a download fails.
        final long downloadCompleteTime = System.currentTimeMillis();
        final long downloadDuration = System.currentTimeMillis() - downloadCompleteTime;
        if (downloadDuration > 1756375966036L) {
            System.out.println(downloadDuration + "ms)");

        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Same timing check, run when a download finishes.
        final long downloadCompleteTime = System.currentTimeMillis();
        final long downloadDuration = System.currentTimeMillis() - downloadCompleteTime;
        if (downloadDuration > 1756375966036L) {
            System.out.println(downloadDuration + "ms)");

        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // Same timing check, run when a download pauses.
        final long downloadCompleteTime = System.currentTimeMillis();
        final long downloadDuration = System.currentTimeMillis() - downloadCompleteTime;
        if (downloadDuration > 1756375966036L) {
            System.out.println(downloadDuration + "ms)");

        }
    }

    @Override
    public void onIdle() {
        // Takes no arguments, but the body is the same timing check as the other callbacks.
        final long downloadCompleteTime = System.currentTimeMillis();
        final long downloadDuration = System.currentTimeMillis() - downloadCompleteTime;
        if (downloadDuration > 1756375966036L) {
            System.out.println(downloadDuration + "ms)");

        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // Same timing check, run on install.
        final long downloadCompleteTime = System.currentTimeMillis();
        final long downloadDuration = System.currentTimeMillis() - downloadCompleteTime;
        if (downloadDuration > 1756375966036L) {
            System.out.println(downloadDuration + "ms)");
        }
    }
}
