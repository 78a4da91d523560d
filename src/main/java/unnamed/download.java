/*
 * One file download of the serial WorkerQueue: start() fetches the URL (a relative one under the
 * configured base URL) into the target file on the shared OkHttp client and tells the callback
 * when the download is over, whether it succeeded or failed. pause() stops the transfer without
 * ending the download; a later start() fetches the file again.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class download {

    public interface Callback {
        void onFinished(download download);
    }

    private final String url;
    private final File target;
    private volatile Callback callback;
    private volatile Call call;
    private volatile boolean paused;

    public download(String url, File target) {
        this.url = url;
        this.target = target;
    }

    public int getId() {
        return (url + target.getAbsolutePath()).hashCode();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public download withCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public synchronized void start() {
        paused = false;
        Request request = new Request.Builder().url(ErrorDispatch.resolveUrl(url)).build();
        call = ErrorDispatch.getHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                finish(failed);
            }

            @Override
            public void onResponse(Call answered, Response response) throws IOException {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        try (BufferedSink sink = Okio.buffer(Okio.sink(target))) {
                            sink.writeAll(response.body().source());
                        }
                    }
                } catch (IOException e) {
                    // a paused transfer ends here; any other failure still ends the download
                } finally {
                    response.close();
                }
                finish(answered);
            }
        });
    }

    public synchronized void pause() {
        paused = true;
        if (call != null) {
            call.cancel();
        }
    }

    private void finish(Call finished) {
        if (paused || finished != call) {
            return;
        }
        Callback current = callback;
        if (current != null) {
            current.onFinished(this);
        }
    }
}
