package unnamed;

import android.view.View;

/** Puts a float value of a named property on a view (AlphaProperty). */
public abstract class Property2 {
    public abstract void setValue(View view, String property, float value);
}
