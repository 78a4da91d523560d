package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdListener5;
import unnamed.CsjNativeAdData;
import unnamed.NativeAdLoader;
import unnamed.PangleInitializer;
import unnamed.SdkFacade;

/**
 * The CSJ native ad loader loads through the SDK's native load and hands on native ad data that reports
 * its show and click; a placement the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjNativeTest {
    private final List<String> events = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SdkFacade.init(app, AdConfig2.builder().build());
        new PangleInitializer().initialize(app, AdConfig2.builder().setSourceIds("csj-app-1").build(), (ok, msg) -> { });
    }

    private NativeAdLoader load(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        NativeAdLoader loader = new NativeAdLoader(app, null, item, new AdListener5() {
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
        }, null, "session-1");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void nativeAdLoadsAndItsDataReportsShowAndClick() {
        NativeAdLoader loader = load("csj-native-1");
        assertTrue(loader.success);
        CsjNativeAdData data = (CsjNativeAdData) loader.getNativeAdData();
        FrameLayout container = new FrameLayout(app);
        View button = new View(app);
        container.addView(button);
        data.registerInteraction(container, Collections.singletonList(button));
        button.performClick();
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void nativeAdWithoutAnAdIdFailsTheLoad() {
        NativeAdLoader loader = load("");
        assertTrue(loader.loadFinished);
        assertFalse(loader.success);
    }
}
