/*
 * A Transition that hands the target's view, when it is non-null, to a ViewCallback, and always
 * answers false from handle.
 */
package unnamed;

import android.view.View;

public class ViewDispatcher<R> implements Transition<R> {

    private final ViewCallback callback;

    public ViewDispatcher(ViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handle(R resource, ViewTarget target) {
        if (target.getView() != null) {
            callback.accept(target.getView());
        }
        return false;
    }

    public interface ViewCallback {
        void accept(View view);
    }
}
