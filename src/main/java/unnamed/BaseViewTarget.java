package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * A target of the image loader that is bound to a view: it wants the resource at the view's size,
 * and waits for the view's layout when the view has no size yet.
 */
public abstract class BaseViewTarget<T extends View, Z> extends BaseTarget<Z> {
    private final T view;
    private final Map<RangeListener, ViewTreeObserver.OnPreDrawListener> waiting = new HashMap<>();

    public BaseViewTarget(@NonNull T view) {
        this.view = view;
    }

    @Override
    public void getSize(@NonNull final RangeListener cb) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            cb.onRangeChanged(view.getWidth(), view.getHeight());
            return;
        }
        ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    removeCallback(cb);
                    cb.onRangeChanged(view.getWidth(), view.getHeight());
                }
                return true;
            }
        };
        waiting.put(cb, listener);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    @Override
    public void removeCallback(@NonNull RangeListener cb) {
        ViewTreeObserver.OnPreDrawListener listener = waiting.remove(cb);
        if (listener != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }
}
