/*
 * One ad that the ad store makes for a page (what AdViewFactoryImpl returns, BaseAdWrapper implements): it
 * loads the ad of a place and reports each step to its listener (optionally showing it as soon as it is
 * loaded), shows or hides it, tells whether it is ready, its state and price, and is destroyed once done.
 */
package unnamed;

import android.app.Activity;

public interface AdController2 {

    void loadAndShow(String adPlace, boolean autoShow, boolean rewarded, InfoCallback callback);

    void loadAd(String adPlace, InfoCallback callback);

    void preload(String adPlace, InfoCallback callback);

    boolean isReady();

    void show(Activity activity);

    void hide();

    AdController2 withAutoShow(boolean show);

    ObservableViewState getParams();

    void setParams(ObservableViewState params);

    AdInfo3 getAdInfo();

    void destroy();
}
