// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: what the stand-in's ads share: answers on the main thread, the fill rule
// (a placement id that is empty can't be filled) and the plain placeholder view an ad shows.
package com.sigmob.windad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public final class WindAdPlaceholder {
    /** How long a splash shows before it closes by itself. */
    public static final long COUNT_DOWN_MS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private WindAdPlaceholder() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void post(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    /** The error a load of the placement fails with, or null when the placement can be filled. */
    public static WindAdError fillError(String placementId) {
        return TextUtils.isEmpty(placementId) ? new WindAdError(WindAdError.NO_FILL, "no ad for the placement") : null;
    }

    /** A solid-colour view that passes its clicks on. */
    public static View view(Context context, View.OnClickListener onClick) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        view.setOnClickListener(onClick);
        return view;
    }
}
