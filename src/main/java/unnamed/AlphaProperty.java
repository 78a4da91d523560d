/*
 * Sets a view's alpha to the given float and ignores the property name.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public class AlphaProperty extends Property2 {
    @Override
    public void setValue(@NotNull View view, @NotNull String property, float value) {
        view.setAlpha(value);
    }
}
