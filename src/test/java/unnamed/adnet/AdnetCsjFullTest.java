package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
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
import java.util.Collections;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdListener5;
import unnamed.CsjNativeAdData;
import unnamed.DrawFeedAdHolder;
import unnamed.FullScreenVideoAdapter;
import unnamed.PangleFullScreenVideoAd;
import unnamed.PangleInitializer;
import unnamed.SdkFacade;
import unnamed.TtFullScreenVideoLoader;

/**
 * The CSJ full-screen video loaders (full video and interstitial) load through the SDK and report the show,
 * the finished video and the close; the draw feed loader hands on a native ad that reports show and click;
 * an ad id the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjFullTest {
    private final List<String> events = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdListener5 listener = new AdListener5() {
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onVideoFinish() { events.add("finished"); }
        @Override public void onAdDismissed() { events.add("dismissed"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    @Before
    public void setUp() {
        SdkFacade.init(app, AdConfig2.builder().build());
        new PangleInitializer().initialize(app, AdConfig2.builder().setSourceIds("csj-app-1").build(), (ok, msg) -> { });
    }

    private static PositionConfigBean.PositionConfigItem item(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }

    private void loadAndShow(AdLoader loader) {
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.success);
        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullScreenVideosLoadAndShowToTheClose() {
        loadAndShow(new PangleFullScreenVideoAd(app, null, item("csj-full-1"), listener, null, "session-1"));
        loadAndShow(new FullScreenVideoAdapter(app, null, item("csj-full-2"), listener, null, "session-1"));
        String shown = "showed, finished, dismissed, closed";
        assertEquals("[" + shown + ", " + shown + "]", events.toString());
    }

    @Test
    public void interstitialFullScreenVideoLoadsAndShowsToTheClose() {
        loadAndShow(new TtFullScreenVideoLoader(app, null, item("csj-inter-1"), listener, null, "session-1"));
        assertEquals("[showed, finished, dismissed, closed]", events.toString());
    }

    @Test
    public void drawFeedAdReportsShowAndClick() {
        DrawFeedAdHolder loader = new DrawFeedAdHolder(app, null, item("csj-draw-1"), listener, null, "session-1");
        loadAndShow(loader);
        CsjNativeAdData data = (CsjNativeAdData) loader.getNativeAdData();
        FrameLayout container = new FrameLayout(app);
        View button = new View(app);
        container.addView(button);
        data.registerInteraction(container, Collections.singletonList(button));
        button.performClick();
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void unfilledAdIdFailsTheLoad() {
        PangleFullScreenVideoAd loader = new PangleFullScreenVideoAd(app, null, item(""), listener, null, "session-1");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.loadFinished);
        assertFalse(loader.success);
    }
}
