package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdListener5;
import unnamed.AdViewConfig;
import unnamed.AntiAddictionBase;
import unnamed.ExpressBannerAd;
import unnamed.ExpressAdLoader;
import unnamed.PangleInitializer;
import unnamed.SdkFacade;
import unnamed.ToutiaoExpressAdLoader;

/**
 * The CSJ template (express) ad loader: a filled ad renders into a wrapper in the position's container and
 * reports its show and click (so do the banner and draw express loaders); a placement the SDK can't fill
 * fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjExpress2Test {
    private final List<String> events = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SdkFacade.init(app, AdConfig2.builder().build());
        new PangleInitializer().initialize(app, AdConfig2.builder().setSourceIds("csj-app-1").build(), (ok, msg) -> { });
    }

    private final AdListener5 listener = new AdListener5() {
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
    };

    private <T extends AdLoader> T load(LoaderMaker<T> maker, String adId, FrameLayout container) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        AdViewConfig params = new AdViewConfig();
        params.setContainer(container);
        T loader = maker.make(app, null, item, listener, params, "session-1");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    private interface LoaderMaker<T> {
        T make(Context c, AntiAddictionBase s, PositionConfigBean.PositionConfigItem i, AdListener5 l, AdViewConfig p, String id);
    }

    private ExpressAdLoader load(String adId, FrameLayout container) {
        return load(ExpressAdLoader::new, adId, container);
    }

    @Test
    public void expressAdRendersIntoTheContainerAndReportsShowAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ExpressAdLoader loader = load("csj-express-2", container);
        assertTrue(loader.success);
        loader.show(activity, 0);
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void bannerAndDrawExpressAdsShowInTheirContainersAndReportClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout bannerBox = new FrameLayout(activity);
        FrameLayout drawBox = new FrameLayout(activity);
        ExpressBannerAd banner = load(ExpressBannerAd::new, "csj-banner-1", bannerBox);
        ToutiaoExpressAdLoader draw = load(ToutiaoExpressAdLoader::new, "csj-draw-1", drawBox);
        assertTrue(banner.success && draw.success);
        banner.show(activity, 0);
        draw.show(activity, 0);
        bannerBox.getChildAt(0).performClick();
        drawBox.getChildAt(0).performClick();
        assertEquals("[showed, showed, clicked, clicked]", events.toString());
    }

    @Test
    public void expressAdWithoutAnAdIdFailsTheLoad() {
        ExpressAdLoader loader = load("", new FrameLayout(app));
        assertTrue(loader.loadFinished);
        assertFalse(loader.success);
    }
}
