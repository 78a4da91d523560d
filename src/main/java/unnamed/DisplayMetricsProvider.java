/*
 * Contract for a source of display width, height and density, set up from a Context.
 */
package unnamed;

import android.content.Context;

public interface DisplayMetricsProvider {

    void init(Context context);

    int getWidth();

    int getHeight();

    int getDensity();
}
