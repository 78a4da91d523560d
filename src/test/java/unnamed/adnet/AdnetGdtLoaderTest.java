package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdConfig2;
import unnamed.AdSourceConfigRegistry;
import unnamed.GdtInterstitialAd2;
import unnamed.AntiAddictionBase;
import unnamed.SdkInitializer;
import unnamed.SplashAdWrapper;

/**
 * The GDT network: its SDK starts with the app id of the config (and refuses to start without one), and the
 * splash loader loads through the SDK (its stand-in in stubs/) and passes its callbacks on as the loader's events;
 * an ad place the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetGdtLoaderTest extends AdnetFixture {
    private final AntiAddictionBase gdt = network("GDT");

    @Before
    public void setUp() {
        AdSourceConfigRegistry.init(app);
    }

    private SplashAdWrapper splash(String adId) {
        return load(new SplashAdWrapper(activity, gdt, item(adId), listener, viewConfig, "p1"));
    }

    private void start(SdkInitializer sdk, String appId) {
        sdk.initialize(activity, AdConfig2.builder().setAppId(appId).build(),
                (success, message) -> events.add("started " + success));
        idle();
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
        container();
        SplashAdWrapper loader = splash("gdt-splash-1");
        assertTrue(loader.isLoaded());
        loader.show(activity, 0);
        assertEquals("[showed, closed]", events.toString());
    }

    @Test
    public void interstitialPlaysItsVideoAndCloses() {
        loadAndShow(new GdtInterstitialAd2(activity, gdt, item("gdt-interstitial-1"), listener, viewConfig, "p2"));
        assertEquals("[showed, finished, closed]", events.toString());
    }

    @Test
    public void adPlaceTheSdkCannotFillFailsTheLoad() {
        SplashAdWrapper loader = splash("");
        assertTrue(loader.isLoadFailed());
        assertEquals("[]", events.toString());
    }
}
