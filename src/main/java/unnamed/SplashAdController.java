/*
 * Specializes FeedAdLoader for splash ads: it reports the SPLASH source type and, when the view
 * config supplies a container, builds a SplashAdView in that container instead of the inherited
 * view. It keeps only the latest such view in currentView, destroying the previous one whenever a
 * new one is created and again on destroy. Each method times itself with System.currentTimeMillis
 * and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAdController extends FeedAdLoader {

    /**
     * Owned by this controller: replaced in createView and cleared in destroy, so a second destroy
     * leaves it alone.
     */
    private SplashAdView currentView;

    public SplashAdController(Context context, AntiAddictionBase slotData, PositionConfigBean.PositionConfigItem configItem,
                              AdListener5 extraAdListener, AdViewConfig config, String realCsjAppId) {
        super(context, slotData, configItem, extraAdListener, config, realCsjAppId);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The superclass is torn down first, then the splash view.
        super.destroy();
        if (currentView != null) {
            currentView.destroy();
            currentView = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375966036L) {
            System.out.println(elapsed + "ms)");
        }
        return type;
    }

    @Override
    public AdContainer createView(AdContainer requestContainer) {
        long startTime = System.currentTimeMillis();
        // A null config and a null container both fall back to the inherited view creation, and
        // currentView is left unchanged.
        ViewGroup parent = config == null ? null : config.getContainer();
        if(parent == null) {
            AdContainer container = super.createView(requestContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375966036L) {
                System.out.println(elapsed + "ms)");
            }
            return container;
        }else{
            SplashAdView view = new SplashAdView(context, parent);
            // The old view is destroyed before the field is overwritten; otherwise destroy could
            // no longer reach it.
            if (currentView != null) {
                currentView.destroy();
            }
            currentView = view;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375966036L) {
                System.out.println(elapsed + "ms)");
            }
            return view;
        }
    }
}
