/*
 * Exposes one process-wide download service that forwards every call unchanged to an
 * implementation chosen once, at first use, from the AppConfig enabled flag. The nested holder
 * class defers construction until getInstance() is first called and relies on JVM class
 * initialisation to build it exactly once across threads. Because the delegate is final, changing
 * the flag later has no effect on the existing instance.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloadFacade implements DownloadService {
    /**
     * Set only in the constructor; every interface method below is a one-line pass-through to it,
     * so results and exceptions come straight from the chosen implementation.
     */
    private final DownloadService delegate;

    @Override
    public boolean hasActiveTasks() {
        return this.delegate.hasActiveTasks();
    }

    @Override
    public boolean isTaskRunning(int id) {
        return this.delegate.isTaskRunning(id);
    }

    private FileDownloadFacade() {
        // Enabled selects DefaultDownloadService, anything else SimpleDownloadService; the config
        // is read once here.
        if (AppConfig.getInstance().enabled) {
            this.delegate = new DefaultDownloadService();
        } else {
            this.delegate = new SimpleDownloadService();
        }
    }

    public static FileDownloader2.Impl getFileDownloader() {
        // Returns the delegate as FileDownloader2.Impl only when the default implementation was
        // chosen, and null otherwise, so callers must check for null before use.
        return (FileDownloader2.Impl) (getInstance().delegate instanceof DefaultDownloadService ? (FileDownloader2.Impl) getInstance().delegate : null);
    }
    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialised, not when the outer class loads.
         */
        private static final FileDownloadFacade INSTANCE = new FileDownloadFacade();

        private SingletonHolder() {}

        public static FileDownloadFacade getInstance() {
            return INSTANCE;
        }
    }
    public static FileDownloadFacade getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void initService(Context context) {
        delegate.initService(context);
    }

    @Override
    public void startService(Context context, Runnable r) {
        delegate.startService(context, r);
    }

    @Override
    public byte getStatus(int id) {
        return delegate.getStatus(id);
    }
    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public boolean isIdle() {
        return delegate.isIdle();
    }

    @Override
    public void stopService(Context context) {
        delegate.stopService(context);
    }

    @Override
    public boolean fileExists(String url, String path) {
        return delegate.fileExists(url, path);
    }

    @Override
    public boolean pause(int id) {
        return delegate.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        delegate.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        delegate.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        delegate.stopForeground(removeNotification);
    }
    @Override
    public long getSoFarBytes(int id) {
        return delegate.getSoFarBytes(id);
    }

    @Override
    public boolean isRunning(int id) {
        return delegate.isRunning(id);
    }

    @Override
    public void releaseResources() {
        delegate.releaseResources();
    }

    @Override
    public long getTotalBytes(int id) {
        return delegate.getTotalBytes(id);
    }

    @Override
    public boolean createTask(
            String url, String
            path,
            boolean onlyWifi,
            int maxRetry, int minRetry,
            int speedLimit,
            boolean autoRetry,
            FileDownloadHeader header,
            boolean isBreakpoint
    ) {
        // Arguments are forwarded in the same order, including maxRetry before minRetry, so a
        // change to the parameter list must be made to both signatures together.
        return delegate.createTask(
                url, path, onlyWifi, maxRetry, minRetry, speedLimit, autoRetry, header, isBreakpoint
        );
    }
}
