/*
 * Runs one HTTP download on a background-priority thread, repeating attempts until it finishes,
 * fails or is cancelled. Builder collects the URL, headers and timeout into a ConnectTask, plus
 * the id, path, partial flag and retry policy. run opens a connection from that ConnectTask,
 * accepts only a 200 or 206 response, and hands the open connection to a DownloadConnection whose
 * fetch does the transfer. On a retryable failure after a DownloadConnection exists, run reads the
 * progress recorded in the DownloadStore and passes it to the ConnectTask before looping. cancel
 * and pause set a volatile flag and cancel the current DownloadConnection.
 */
package unnamed;

import android.os.Process;

import com.liulishuo.filedownloader.download.ConnectTask;
import com.liulishuo.filedownloader.exception.FileDownloadGiveUpRetryException;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.IOException;
import java.net.SocketException;

public class DownloadTask implements Runnable {
    private final int downloadId;
    /**
     * Written by cancel from any thread and read by run between steps; volatile so the loop sees
     * the change without locking.
     */
    private volatile boolean canceled;
    private final ProgressCallback3 retryPolicy;
    private final String path;
    private final boolean partial;
    /**
     * A negative value makes getStoredBytes read the FileDownloadModel instead of searching the
     * per-range logs.
     */
    public final int startOffset;
    private final ConnectTask connectTask;
    private boolean autoRetry;
    /**
     * Assigned only in run and never cleared, so once one attempt has built it, every later
     * failure takes the stored-progress path in the catch block.
     */
    private DownloadConnection connection;

    private DownloadTask(final int downloadId,
                         final int startOffset,
                         final ConnectTask connectTask,
                         final ProgressCallback3 retryPolicy,
                         final boolean partial,
                         final String path,
                         final boolean autoRetry) {
        this.downloadId = downloadId;
        this.startOffset = startOffset;
        this.canceled = false;
        this.retryPolicy = retryPolicy;
        this.path = path;
        this.connectTask = connectTask;
        this.partial = partial;
        this.autoRetry = autoRetry;
    }

    /**
     * Returns the recorded progress, or 0 if none is found. With a non-negative start offset it
     * takes the current offset of the first log for this id with a matching start: start 1000 and
     * a log 1000→5000 gives 5000. Otherwise it reads the value from the stored model, if one
     * exists.
     */
    private long getStoredBytes() {
        long storedBytes = 0L;
        DownloadStore store = Laser.getInstance().getDownloadStore();
        if (this.startOffset >= 0) {
            for (DownloadLog log : store.findLogs(this.downloadId)) {
                if (log.getStartOffset() == this.startOffset) {
                    storedBytes = log.getCurrentOffset();
                    break;
                }
            }
        } else {
            FileDownloadModel model = store.findModel(this.downloadId);
            if (model != null) {
                storedBytes = model.〇O8O00oo〇flbb();
            }
        }

        return storedBytes;
    }

    /**
     * Pausing is the same as cancelling; no separate paused state is kept.
     */
    public void pause() {
        this.cancel();
    }

    @Override
    public void run() {
        // 10 is Android's background thread priority, which keeps the transfer below the UI
        // thread.
        Process.setThreadPriority(10);
        long beginOffset = this.connectTask.Oo0flbb().currentOffset;
        HttpConnection httpConnection = null;
        // true once the server answered with a usable response code
        boolean connected = false;

        while (true) {
            try {
                // Checked at the top of every attempt, so a cancel during a retry stops before
                // reconnecting.
                if (this.canceled) {
                    return;
                }

                // Reset for each attempt so the catch block can tell a failure after an accepted
                // response from a failure while connecting.
                connected = false;
                httpConnection = this.connectTask.〇O8flbb();
                int code = httpConnection.getResponseCode();
                if (CallLogger.enabled) {
                    CallLogger.debug(this, StringCipherUtil.decode(""), this.startOffset, this.downloadId, this.connectTask.Oo0flbb(), code);
                }

                // Any other code becomes a SocketException, which is an IOException, so it goes to
                // the retry policy like a network error.
                if (code != 206 && code != 200) {
                    throw new SocketException(MessageFormatter.format(StringCipherUtil.decode(""), this.connectTask.〇Oflbb(),
                            httpConnection.getResponseHeaders(), code, this.downloadId, this.startOffset));
                }

                connected = true;
                DownloadConnection.ConnectionBuilder builder = new DownloadConnection.ConnectionBuilder();
                if (this.canceled) {
                    return;
                }

                this.connection = builder.setDownloadId(this.downloadId).setStartOffset(this.startOffset).setRetryPolicy(this.retryPolicy).setDownloadTask(this).setPartial(this.partial).setConnection(httpConnection).setHeaders(this.connectTask.Oo0flbb()).setPath(this.path).setAutoRetry(this.autoRetry).build();
                this.connection.fetch();
                // cancel only reaches the DownloadConnection after it has been assigned, so a
                // cancel that raced that assignment is passed on here once fetch returns.
                if (this.canceled) {
                    this.connection.cancel();
                }
                return;
            } catch (IllegalAccessException | IOException | FileDownloadGiveUpRetryException | IllegalArgumentException e) {
                if (this.retryPolicy.shouldRetry(e)) {
                    // Only a failure while creating the DownloadConnection leaves connected true
                    // with no connection; that case is reported as an error and not retried.
                    if (connected && this.connection == null) {
                        CallLogger.warn(this, StringCipherUtil.decode(""), e);
                        this.retryPolicy.onError(e);
                        return;
                    }

                    // Once a transfer has begun, the stored byte count is handed to the
                    // ConnectTask before the next attempt; a count of 0 is not passed.
                    if (this.connection != null) {
                        long storedBytes = this.getStoredBytes();
                        if (storedBytes > 0L) {
                            this.connectTask.〇00oOOoflbb(storedBytes);
                        }
                    }

                    this.retryPolicy.onRetry(e);
                } else {
                    this.retryPolicy.onError(e);
                    return;
                }
            } finally {
                // Runs on every exit from an attempt, returns included, so each HttpConnection is
                // disconnected before the loop reconnects or run ends.
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
            }
        }
    }

    /**
     * May be called before or during run. It sets the flag first so run stops at its next check,
     * then cancels the DownloadConnection if one already exists.
     */
    public void cancel() {
        this.canceled = true;
        if (this.connection != null) {
            this.connection.cancel();
        }

    }

    public static class Builder {
        /**
         * Boxed so that null means unset; build throws IllegalArgumentException while downloadId,
         * retryPolicy, path or partial is still null.
         */
        private Integer downloadId;
        private ProgressCallback3 retryPolicy;
        private String path;
        private Boolean partial;
        private boolean autoRetry;
        /**
         * Receives the URL, headers and socket timeout that build turns into the ConnectTask.
         */
        private final ConnectTask.u3007Oooflbb connectBuilder = new ConnectTask.u3007Oooflbb();

        public Builder() {
        }

        public Builder addHeader(FileDownloadHeader header) {
            this.connectBuilder.〇oOflbb(header);
            return this;
        }

        public DownloadTask build() {
            if (this.retryPolicy != null && this.path != null && this.partial != null && this.downloadId != null) {
                ConnectTask task = this.connectBuilder.O8〇oO8〇88flbb();
                return new DownloadTask(task.O8〇oO8〇88flbb, this.downloadId, task, this.retryPolicy, this.partial, this.path, this.autoRetry);
            } else {
                throw new IllegalArgumentException(MessageFormatter.format(StringCipherUtil.decode(""), this.retryPolicy, this.path, this.partial));
            }
        }

        /**
         * Wraps an existing ConnectTask without build's null checks, using partial false, an empty
         * path, and the retry policy and autoRetry as currently set.
         */
        public DownloadTask buildFromTask(ConnectTask task) {
            return new DownloadTask(task.O8〇oO8〇88flbb, 0, task, this.retryPolicy, false, "", this.autoRetry);
        }

        public Builder setAutoRetry(boolean autoRetry) {
            this.autoRetry = autoRetry;
            return this;
        }

        public Builder setDownloadId(Integer downloadId) {
            this.downloadId = downloadId;
            return this;
        }

        public Builder setHeaderValue(String value) {
            this.connectBuilder.Oo0flbb(value);
            return this;
        }

        public Builder setHeaders(HeaderMap headers) {
            this.connectBuilder.〇Oooflbb(headers);
            return this;
        }

        public Builder setPartial(boolean partial) {
            this.partial = partial;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setRetryPolicy(ProgressCallback3 retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder setSocketTimeout(int value) {
            this.connectBuilder.〇O8flbb(value);
            return this;
        }

        public Builder setUrl(String url) {
            this.connectBuilder.〇o0〇o0flbb(url);
            return this;
        }
    }
}
