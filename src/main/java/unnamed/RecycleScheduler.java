/*
 * Runs recycle on an object either right away on the calling thread or later on the main thread
 * through a Handler. recycleIfIdle uses the instance lock and the recycling flag so that a call
 * made from inside a running recycle is posted instead of nested.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RecycleScheduler {

    private final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());
    private boolean recycling;

    public synchronized void recycleIfIdle(final Resource<?> recyclable, boolean force) {
        // Because the method is synchronized, another thread blocks rather than seeing recycling
        // as true; only a re-entrant call on the same thread, or force, takes the posted path.
        if ((recycling) || (force)) {
            handler.obtainMessage(RecycleCallback.MSG_RECYCLE, recyclable).sendToTarget();
        } else {
            recycling = true;
            recyclable.recycle();
            recycling = false;
        }
    }

    public static final class RecycleCallback implements Handler.Callback {

        public static final int MSG_RECYCLE = 1;

        public RecycleCallback() {
            /*
            Empty
            */
        }

        @Override
        public boolean handleMessage(final Message msg) {
            // Returning false for other codes lets the Handler process them with its own
            // handleMessage.
            if (msg.what == MSG_RECYCLE) {
                ((Resource<?>) msg.obj).recycle();
                return true;
            }
            return false;
        }
    }
}
