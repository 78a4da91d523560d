/*
 * Declares the storage contract for download records keyed by an integer id and for the
 * DownloadLog entries kept for each id. Records are added, looked up, updated field by field as a
 * download prepares, progresses, retries, fails or stops, and finally removed. A separate ordered
 * model list is also exposed.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/**
 * Stores download models and their logs.
 */
public interface DownloadStore {

    void addModel(FileDownloadModel model);

    FileDownloadModel findModel(final int id);

    void updateFinished(final int id, final long total, final String eTag, final String fileName);

    void updateTotal(final int id, final long total);

    void updateStatus(final int id, final int status);

    void updateSoFar(final int id, final long sofar);

    void updateProgress(final int id, final long sofar);

    /**
     * Records in one call the values known once a download is prepared: its eTag, its total and
     * current sizes, and its connection count.
     */
    void onPrepared(final int id, final String eTag, final long total, final long sofar, final int connectionCount);

    void updateRetry(final int id, final int retryingTimes, final long sofar);

    void onErrorWithTime(final int id, final Throwable t, final long time);

    void onError(final int id, final Throwable t);

    void onStopped(final int id);

    void deleteModel(final int id);

    void updateModel(FileDownloadModel model);

    /**
     * Retrieve the logs for downloading with the specified {@code id}.
     */
    List<ConnectionModel> getLogs(final int id);

    /**
     * Add the downloading log.
     */
    void addLog(ConnectionModel downloadLog);

    /**
     * Remove the downloading logs with the download id
     */
    void deleteLogs(final int id);

    boolean remove(final int id);

    /**
     * Clear all info in the store
     */
    void clear();

    DownloadModelList getModelList();

    /**
     * An iterable, ordered view of the stored models that supports insertion at the front or at a
     * given index, as well as removal of an item.
     */
    public static interface DownloadModelList extends Iterable<FileDownloadModel> {
        void addFirst(FileDownloadModel downloadModel);

        void removeItem(FileDownloadModel downloadModel);

        void clearAll();

        void insertAt(int index, FileDownloadModel downloadModel);
    }
}
