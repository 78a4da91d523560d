package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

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
import unnamed.CsjSplashAdLoader;
import unnamed.NativeExpressFeedAd;
import unnamed.PangleInitializer;
import unnamed.SdkFacade;

/**
 * The CSJ splash and express feed loaders: an ad the SDK fills is shown in the position's container and
 * reports its show, click (and the splash its close); a placement the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjExpressTest {
    private final List<String> events = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdListener5 listener = new AdListener5() {
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    @Before
    public void setUp() {
        SdkFacade.init(app, AdConfig2.builder().build());
        new PangleInitializer().initialize(app, AdConfig2.builder().setSourceIds("csj-app-1").build(), (ok, msg) -> { });
    }

    private CsjSplashAdLoader splashLoader(String adId, FrameLayout container) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        AdViewConfig params = new AdViewConfig();
        params.setContainer(container);
        CsjSplashAdLoader loader = new CsjSplashAdLoader(app, null, item, listener, params, "session-1");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void splashShowsInTheContainerAndReportsClickAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        CsjSplashAdLoader loader = splashLoader("csj-splash-1", container);
        assertTrue(loader.success);
        loader.show(activity, 0);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals("[showed, clicked, closed]", events.toString());
    }

    @Test
    public void splashWithoutAnAdIdFailsTheLoad() {
        CsjSplashAdLoader loader = splashLoader("", new FrameLayout(app));
        assertTrue(loader.loadFinished);
        assertFalse(loader.success);
    }

    @Test
    public void expressFeedRendersIntoTheContainerAndReportsShowAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-express-1");
        AdViewConfig params = new AdViewConfig();
        params.setContainer(container);
        NativeExpressFeedAd loader = new NativeExpressFeedAd(app, null, item, listener, params, "session-1");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.success);
        loader.show(activity, 0);
        container.getChildAt(0).performClick();
        assertEquals("[showed, clicked]", events.toString());
    }
}
