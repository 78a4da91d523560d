/*
 * Callback set for a DownloadTask transfer covering errors, progress, counts, retry decisions and
 * completion.
 */
package unnamed;

public interface ProgressCallback3 {
    void onError(final Exception p0);

    void onProgress(final long p0);

    void onBytesTransferred(final DownloadTask p0, final long p1, final long p2);

    boolean shouldRetry(final Exception p0);

    void onException(final Exception p0);

    void onComplete();
}
