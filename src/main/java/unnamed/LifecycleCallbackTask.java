/*
 * Brings one callback level with the host by calling its lifecycle methods in order, from onCreate
 * through onDestroy, for each stage the host's integer state has reached. The state is read anew
 * before each step.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;

/**
 * Replays the host's current lifecycle state onto a single LifecycleCallback.
 */
public final class LifecycleCallbackTask implements Runnable {


    public LifecycleCallbackTask(zzd host, LifecycleCallback callback, String key) {
        this.host = host;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        // Example: state 3 calls onCreate with any saved bundle, then onStart and onResume; state
        // 0 calls nothing.
        int state = zzd.oo0〇OO〇O8flbb(this.host);
        if (state > 0) {
            Bundle savedState;
            // When the host holds no bundle, onCreate receives null instead of this key's entry.
            if (zzd.O〇80Oo0Oflbb(this.host) != null) {
                savedState = zzd.O〇80Oo0Oflbb(this.host).getBundle(this.key);
            } else {
                savedState = null;
            }

            this.callback.onCreate(savedState);
        }

        if (zzd.oo0〇OO〇O8flbb(this.host) >= 2) {
            this.callback.onStart();
        }

        if (zzd.oo0〇OO〇O8flbb(this.host) >= 3) {
            this.callback.onResume();
        }

        if (zzd.oo0〇OO〇O8flbb(this.host) >= 4) {
            this.callback.onStop();
        }

        if (zzd.oo0〇OO〇O8flbb(this.host) >= 5) {
            this.callback.onDestroy();
        }

    }

    public final String key;
    public final zzd host;
    public final LifecycleCallback callback;
}
