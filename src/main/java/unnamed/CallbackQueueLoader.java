/*
 * Wraps another AntiAddictionBase so that overlapping initialize calls share a single delegate
 * initialization. The first caller sets the loading flag and starts the delegate. Callers that
 * arrive while it runs are queued in pendingCallbacks. When the delegate reports back,
 * finishLoading activates or deactivates this object, clears the flag, then passes the same result
 * to the first listener and to each queued one. The key and activity attachment are forwarded to
 * the delegate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CallbackQueueLoader extends AntiAddictionBase {
    
    /**
     * Set from the moment a caller wins the compareAndSet until finishLoading clears it; also read
     * under the list lock to decide whether a listener can still be queued.
     */
    private final AtomicBoolean loading;
    /**
     * Guarded by its own monitor; emptied once per finished load.
     */
    private final List<AntiAddictionBase.ResultListener> pendingCallbacks;
    private final AntiAddictionBase delegate;
    
    public CallbackQueueLoader(AntiAddictionBase delegate){
        this.delegate = delegate;
        this.loading = new AtomicBoolean();
        this.pendingCallbacks = new ArrayList<>();
    }

    @Deprecated
    @Override
    public void attach(Context context, AdConfig2 config) {
    }

    @Override
    public boolean needsUpdate() {
        return true;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        delegate.onActivityAttached(activity);
    }

    @Override
    public String getKey() {
        return delegate.getKey();
    }

    @Override
    public void initialize(final Context context, final AdConfig2 config, final AntiAddictionBase.ResultListener listener) {
        LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + getKey());
        // Only one caller can move the flag from false to true, so a single delegate
        // initialization runs per round.
        if(this.loading.compareAndSet(false, true)){
            delegate.initialize(context, config, (success, error) -> finishLoading(listener, success, error));
        } else {
            // An initialization is already running; its result is delivered to this listener later.
            // If it finished before the listener could be queued, this call starts one of its own.
            boolean queued;
            synchronized (this.pendingCallbacks){
                queued = this.loading.get();
                if(queued){
                    this.pendingCallbacks.add(listener);
                }
            }
            if(!queued){
                initialize(context, config, listener);
                return;
            }
            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + getKey() + StringCipherUtil.encode(""));
        }
    }
    
    /**
     * Runs as the delegate's callback; the first listener is called outside the lock and the
     * queued ones inside it, each with the same success and error.
     */
    private void finishLoading(AntiAddictionBase.ResultListener listener, boolean success, String error){
        if(success){
            activate();
        } else {
            deactivate();
        }
        // Cleared before any listener runs, so a listener that calls initialize again can start a
        // new load instead of queuing into the list being drained.
        this.loading.set(false);
        
        if(listener != null){
            listener.onResult(success, error);
        }
        synchronized (this.pendingCallbacks){
            if(this.pendingCallbacks.size() > 0){
                for(AntiAddictionBase.ResultListener callback : this.pendingCallbacks){
                    if(callback != null){
                        callback.onResult(success, error);
                    }
                }
                // Cleared after the loop so each queued listener receives exactly one result.
                this.pendingCallbacks.clear();
            }
        }
        LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + getKey() + StringCipherUtil.encode(""));
    }
}
