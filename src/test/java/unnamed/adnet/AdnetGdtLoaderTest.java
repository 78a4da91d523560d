package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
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
import unnamed.AdSourceConfigRegistry;
import unnamed.AdViewConfig;
import unnamed.GdtInterstitialAd2;
import unnamed.AntiAddictionBase;
import unnamed.SdkFacade;
import unnamed.SdkInitializer;
import unnamed.SplashAdWrapper;

/**
 * The GDT network: its SDK starts with the app id of the config (and refuses to start without one), and the
 * splash loader loads through the SDK (its stand-in in stubs/) and passes its callbacks on as the loader's events;
 * an ad place the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetGdtLoaderTest {
    private final List<String> events = new ArrayList<>();
    private final AdViewConfig viewConfig = new AdViewConfig();
    private Activity activity;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        SdkFacade.init(RuntimeEnvironment.getApplication(), AdConfig2.builder().build());
        AdSourceConfigRegistry.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private final AntiAddictionBase gdt = new AntiAddictionBase() {
        @Override
        public String getKey() {
            return "GDT";
        }

        @Override
        public void attach(Context context, AdConfig2 adConfig) {
        }
    };

    private final AdListener5 listener = new AdListener5() {
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onVideoFinish() { events.add("finished"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    private PositionConfigBean.PositionConfigItem item(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }

    private SplashAdWrapper splash(String adId) {
        SplashAdWrapper loader = new SplashAdWrapper(activity, gdt, item(adId), listener, viewConfig, "p1");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    private void start(SdkInitializer sdk, String appId) {
        sdk.initialize(activity, AdConfig2.builder().setAppId(appId).build(),
                (success, message) -> events.add("started " + success));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sdkStartsWithTheAppIdAndNotWithout() {
        SdkInitializer sdk = new SdkInitializer();
        start(sdk, "gdt-app-1");
        assertTrue(sdk.isActive());
        assertEquals("gdt-app-1", sdk.getAppId());

        SdkInitializer noId = new SdkInitializer();
        start(noId, "");
        assertFalse(noId.isActive());
        assertEquals("[started true, started false]", events.toString());
    }

    @Test
    public void splashShowsInTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        viewConfig.setContainer(container);
        SplashAdWrapper loader = splash("gdt-splash-1");
        assertTrue(loader.isLoaded());
        loader.show(activity, 0);
        assertEquals("[showed, closed]", events.toString());
    }

    @Test
    public void interstitialPlaysItsVideoAndCloses() {
        GdtInterstitialAd2 loader = new GdtInterstitialAd2(activity, gdt, item("gdt-interstitial-1"), listener, viewConfig, "p2");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isLoaded());
        loader.show(activity, 0);
        assertEquals("[showed, finished, closed]", events.toString());
    }

    @Test
    public void adPlaceTheSdkCannotFillFailsTheLoad() {
        SplashAdWrapper loader = splash("");
        assertTrue(loader.isLoadFailed());
        assertEquals("[]", events.toString());
    }
}
