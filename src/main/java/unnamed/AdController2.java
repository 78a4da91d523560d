/*
 * One ad that the ad store makes for a page (what AdViewFactoryImpl returns): it loads the ad of a position
 * and reports each step to its listener, shows it once loaded, tells its state and price, and is destroyed
 * once done.
 */
package unnamed;

import android.app.Activity;

public interface AdController2 {

    void loadAd(String position, InfoCallback listener);

    void show(Activity activity);

    boolean isReady();

    AdInfo3 getAdInfo();

    void destroy();
}
