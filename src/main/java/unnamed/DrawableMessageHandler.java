/*
 * Relays messages posted to the main looper back to an AnimatedDrawable that is held only weakly,
 * so messages for a collected drawable are dropped. A what of -1 redraws the drawable, and any
 * other what is passed to each of its frame listeners as a frame number.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class DrawableMessageHandler extends Handler {
    public static final int MSG_INVALIDATE = -1;
    private final WeakReference<AnimatedDrawable> drawableRef;

    public DrawableMessageHandler(AnimatedDrawable drawable) {
        super(Looper.getMainLooper());
        this.drawableRef = new WeakReference<>(drawable);
    }

    @Override
    public void handleMessage(Message message) {
        AnimatedDrawable drawable = this.drawableRef.get();
        if (drawable == null) {
            return;
        }
        if (message.what == -1) {
            drawable.invalidateSelf();
        } else {
            for (FrameListener listener : drawable.listeners) {
                listener.onFrame(message.what);
            }
        }
    }
}
