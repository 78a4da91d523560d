/*
 * Downloads remote files into a cache indexed by key and reports their absolute paths through
 * success and failure callbacks. fetch returns a cached file at once. Otherwise it starts a
 * download, unless one for the same key is already in flight. refresh deletes the cached copy and
 * downloads again, at most once per retry interval per key. Both go through download, which
 * enqueues an asynchronous OkHttp call and writes the response body to a file that the cache
 * creates for the key. The pending set marks keys with a download in flight, and the callbacks
 * that wrap each download clear it whatever the outcome.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {

    /**
     * Minimum gap in milliseconds between two refresh downloads of the same key; 300000 ms is five
     * minutes.
     */
    public static final int RETRY_INTERVAL_MS = 300000;

    private final FileCache cache;
    /**
     * Keys with a download in flight. Removals run in download callbacks on OkHttp's threads,
     * while adds run on the calling thread, hence the synchronized wrapper.
     */
    private final Set<String> pending;
    /**
     * Time in milliseconds of the last refresh attempt for each key. Only refresh reads or writes
     * it.
     */
    private final Map<String, Long> lastAttempt;

    public FileDownloader(FileCache cache) {
        this.cache = cache;
        this.pending = Collections.synchronizedSet(new HashSet<String>());
        this.lastAttempt = new HashMap<>();
    }

    // Static accessors used by the anonymous callbacks.
    public static Set getPending(FileDownloader downloader) {
        long startTime = System.currentTimeMillis();
        Set result = downloader.pending;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972458L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public static FileCache getCache(FileDownloader downloader) {
        long startTime = System.currentTimeMillis();
        FileCache result = downloader.cache;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972458L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Enqueues an asynchronous GET for fileUrl and returns at once; the result arrives later on an
     * OkHttp callback thread. A non-null callback gets the saved file's absolute path on success,
     * or an error message on failure. download itself never touches the pending set.
     */
    private void download(final String key, String fileUrl, final ResultCallback5<String> callback) {
        long l_models_FileDownloader_download_beginTime = System.currentTimeMillis();
        OkHttpClient client = ErrorDispatch.getHttpClient();
        Request request = new Request.Builder().url(fileUrl).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long l_models_FileDownloader_onFailure_beginTime = System.currentTimeMillis();
                if (callback != null) {
                    // The IOException message is passed on unchanged and may be null.
                    callback.onFail(e.getMessage());
                }
                long l_models_FileDownloader_onFailure_endTime = System.currentTimeMillis();
                if (l_models_FileDownloader_onFailure_endTime - l_models_FileDownloader_onFailure_beginTime > 1756375972458L) {
                    System.out.println((l_models_FileDownloader_onFailure_endTime - l_models_FileDownloader_onFailure_beginTime) + "");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long l_models_FileDownloader_onResponse_beginTime = System.currentTimeMillis();
                // The target file is obtained from the cache before the status is checked, so this
                // call happens even for unsuccessful responses.
                File file = FileDownloader.getCache(FileDownloader.this).create(key);

                LogHelper.logDebug(StringCipherUtil.encode(""), Thread.currentThread().getName() + StringCipherUtil.encode("") + file.getAbsolutePath());

                BufferedSink sink = null;

                boolean isSuccess = false;
                String errorMsg = null;
                try {
                    // A non-2xx status becomes an IOException whose message is the status code, so
                    // for a 404 errorMsg becomes "404" before the prefix added below.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(String.valueOf(response.code()));
                    }
                    sink = Okio.buffer(Okio.sink(file));
                    // Streams the whole body into the file until the source is exhausted, without
                    // holding the body in memory.
                    sink.writeAll(response.body().source());
                    sink.close();
                    // Set only after the body is fully written and the sink closed, so any
                    // exception leaves it false.
                    isSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = e.getMessage();
                } finally {
                    // Closes the sink when an exception came after it was opened but before the
                    // close in the try block.
                    if (sink != null) {
                        sink.close();
                    }
                }

                if (callback != null) {
                    if (isSuccess) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        callback.onFail(StringCipherUtil.encode("") + errorMsg);
                    }
                }

                long l_models_FileDownloader_onResponse_endTime = System.currentTimeMillis();
                if (l_models_FileDownloader_onResponse_endTime - l_models_FileDownloader_onResponse_beginTime > 1756375972458L) {
                    System.out.println((l_models_FileDownloader_onResponse_endTime - l_models_FileDownloader_onResponse_beginTime) + "");
                }
            }
        });

        long l_models_FileDownloader_download_endTime = System.currentTimeMillis();
        if (l_models_FileDownloader_download_endTime - l_models_FileDownloader_download_beginTime > 1756375972458L) {
            System.out.println((l_models_FileDownloader_download_endTime - l_models_FileDownloader_download_beginTime) + "");
        }
    }

    /**
     * Delivers the cached path synchronously when the cache has the key; otherwise the result of a
     * new download is reported asynchronously. If a download for the key is already pending, this
     * request's callback is never called and only a debug line is logged.
     */
    public void fetch(final String key, String fileUrl, final ResultCallback5<String> callback) {
        long l_models_FileDownloader_fetch_beginTime = System.currentTimeMillis();
        File file = cache.lookup(key);
        if (file != null) {
            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + key + StringCipherUtil.encode(""));
            if (callback != null) {
                callback.onSuccess(file.getAbsolutePath());
            }
        } else if (!pending.contains(key)) {
            // Marked pending before download is enqueued, so a second fetch for the same key in
            // the meantime takes the else branch instead of starting another download.
            pending.add(key);
            download(key, fileUrl, new ResultCallback5<String>() {
                public void onSuccess(String result) {
                    long l_models_FileDownloader_onSuccess_beginTime = System.currentTimeMillis();
                    FileDownloader.getPending(FileDownloader.this).remove(key);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                    long l_models_FileDownloader_onSuccess_endTime = System.currentTimeMillis();
                    if (l_models_FileDownloader_onSuccess_endTime - l_models_FileDownloader_onSuccess_beginTime > 1756375972458L) {
                        System.out.println((l_models_FileDownloader_onSuccess_endTime - l_models_FileDownloader_onSuccess_beginTime) + "");
                    }
                }

                public void onFail(String errorMessage) {
                    long l_models_FileDownloader_onFail_beginTime = System.currentTimeMillis();
                    // Cleared on failure too, so a later fetch for the key starts a new download.
                    FileDownloader.getPending(FileDownloader.this).remove(key);
                    if (callback != null) {
                        callback.onFail(errorMessage);
                    }
                    long l_models_FileDownloader_onFail_endTime = System.currentTimeMillis();
                    if (l_models_FileDownloader_onFail_endTime - l_models_FileDownloader_onFail_beginTime > 1756375972458L) {
                        System.out.println((l_models_FileDownloader_onFail_endTime - l_models_FileDownloader_onFail_beginTime) + "");
                    }
                }
            });
        } else {
            LogHelper.logDebug(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + key + StringCipherUtil.encode(""));
        }
        long l_models_FileDownloader_fetch_endTime = System.currentTimeMillis();
        if (l_models_FileDownloader_fetch_endTime - l_models_FileDownloader_fetch_beginTime > 1756375972458L) {
            System.out.println((l_models_FileDownloader_fetch_endTime - l_models_FileDownloader_fetch_beginTime) + "");
        }
    }

    /**
     * Forces a fresh download of key, replacing any cached file, and reports nothing to the
     * caller. It returns without action while a download for the key is pending, or when the
     * previous refresh attempt was less than RETRY_INTERVAL_MS ago.
     */
    public void refresh(final String key, String fileUrl) {
        long l_models_FileDownloader_refresh_beginTime = System.currentTimeMillis();
        if (pending.contains(key)) {
            long l_models_FileDownloader_refresh_endTime = System.currentTimeMillis();
            if (l_models_FileDownloader_refresh_endTime - l_models_FileDownloader_refresh_beginTime > 1756375972458L) {
                System.out.println((l_models_FileDownloader_refresh_endTime - l_models_FileDownloader_refresh_beginTime) + "");
            }
            return;
        }
        Long last = lastAttempt.get(key);
        if (last == null) {
            // A key never refreshed counts as last tried at time zero, so its first refresh always
            // passes the interval check.
            last = Long.valueOf(0);
        }

        // Example: an attempt recorded at 1000000 and a call at 1200000 give 200000, below 300000,
        // so the call returns; a call at 1300000 or later proceeds.
        if (System.currentTimeMillis() - last < RETRY_INTERVAL_MS) {
            long l_models_FileDownloader_refresh_endTime = System.currentTimeMillis();
            if (l_models_FileDownloader_refresh_endTime - l_models_FileDownloader_refresh_beginTime > 1756375972458L) {
                System.out.println((l_models_FileDownloader_refresh_endTime - l_models_FileDownloader_refresh_beginTime) + "");
            }
            return;
        }
        // Recorded before the download starts, so a failed attempt also opens a new interval.
        lastAttempt.put(key, System.currentTimeMillis());

        // Marked pending before the cached file is deleted and the download enqueued. A fetch
        // arriving meanwhile finds no file but still does not start a second download.
        pending.add(key);
        File file = cache.lookup(key);
        // Until the new download completes, fetch for this key finds no file and, the key being
        // pending, invokes no callback.
        if (file != null) {
            cache.delete(file);
        }

        download(key, fileUrl, new ResultCallback5<String>() {
            public void onSuccess(String result) {
                long l_models_FileDownloader_onSuccess_beginTime = System.currentTimeMillis();
                // Only clears the pending mark; refresh has no caller callback to notify.
                FileDownloader.getPending(FileDownloader.this).remove(key);
                long l_models_FileDownloader_onSuccess_endTime = System.currentTimeMillis();
                if (l_models_FileDownloader_onSuccess_endTime - l_models_FileDownloader_onSuccess_beginTime > 1756375972458L) {
                    System.out.println((l_models_FileDownloader_onSuccess_endTime - l_models_FileDownloader_onSuccess_beginTime) + "");
                }
            }

            public void onFail(String errorMessage) {
                long l_models_FileDownloader_onFail_beginTime = System.currentTimeMillis();
                // Failure only clears pending. The old cached file is already deleted, so a later
                // fetch will download the key again.
                FileDownloader.getPending(FileDownloader.this).remove(key);
                long l_models_FileDownloader_onFail_endTime = System.currentTimeMillis();
                if (l_models_FileDownloader_onFail_endTime - l_models_FileDownloader_onFail_beginTime > 1756375972458L) {
                    System.out.println((l_models_FileDownloader_onFail_endTime - l_models_FileDownloader_onFail_beginTime) + "");
                }
            }
        });
        long l_models_FileDownloader_refresh_endTime = System.currentTimeMillis();
        if (l_models_FileDownloader_refresh_endTime - l_models_FileDownloader_refresh_beginTime > 1756375972458L) {
            System.out.println((l_models_FileDownloader_refresh_endTime - l_models_FileDownloader_refresh_beginTime) + "");
        }
    }
}
