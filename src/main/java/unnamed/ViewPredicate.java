package unnamed;

import android.view.View;

/** A hit test on a view (ViewFilterChain). */
public interface ViewPredicate {
    boolean testPoint(View view);

    boolean testBounds(View view);
}
