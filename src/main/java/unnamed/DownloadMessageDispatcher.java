/*
 * Sends download message snapshots to a single listener through a process-wide singleton.
 * Snapshots that implement IFlowDirectly go to the listener on the caller's thread, and the rest
 * go through a DownloadMessageQueue built around the same listener. Until setListener is called
 * with a listener, every snapshot is dropped.
 */
package unnamed;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public class DownloadMessageDispatcher {
    private volatile DownloadMessageQueue messageHandler;
    private volatile MessageListener listener;

    public static DownloadMessageDispatcher getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Each new listener gets a new queue. Passing null clears both the listener and the queue.
     */
    public void setListener(MessageListener listener) {
        this.listener = listener;
        if (listener == null) {
            messageHandler = null;
        } else {
            messageHandler = new DownloadMessageQueue(5, listener);
        }
    }

    // Terminal snapshots go straight to the listener; all others are queued.
    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof IFlowDirectly) {
            if (listener != null) {
                listener.onMessage(snapshot);
            }
        } else if (messageHandler != null) {
            messageHandler.enqueue(snapshot);
        }
    }

    public interface MessageListener {
        void onMessage(MessageSnapshot snapshot);
    }

    /**
     * The holder creates the instance when get is first called.
     */
    public static final class InstanceHolder {
        private static final DownloadMessageDispatcher INSTANCE = new DownloadMessageDispatcher();

        public static DownloadMessageDispatcher get() {
            return INSTANCE;
        }
    }
}
