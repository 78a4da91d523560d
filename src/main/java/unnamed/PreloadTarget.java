/*
 * Holds a preload request's result only long enough to release it. When a load completes,
 * onResourceReady posts a message to the main looper, and its handler calls clearRequest so the
 * RequestManager frees the request. Posting instead of clearing inline defers the clear until
 * after the current callback has returned.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PreloadTarget<Z> extends CustomTarget<Z> {
    private static final int MESSAGE_CLEAR = 1;
    /**
     * One static handler serves every instance; the target to clear travels in message.obj.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == PreloadTarget.MESSAGE_CLEAR) {
                ((PreloadTarget) message.obj).clearRequest();
                return true;
            }
            return false;
        }
    });
    private final RequestManager requestManager;

    private PreloadTarget(RequestManager requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    public static <Z> PreloadTarget<Z> of(RequestManager requestManager, int width, int height) {
        return new PreloadTarget<>(requestManager, width, height);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        Request4 request = getRequest();
        // Missing or incomplete requests are left alone, so nothing is posted for them.
        if (request == null || !request.isComplete()) {
            return;
        }
        MAIN_HANDLER.obtainMessage(MESSAGE_CLEAR, this).sendToTarget();
    }

    public void clearRequest() {
        this.requestManager.clear(this);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
