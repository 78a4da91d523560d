package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSourceConfigRegistry;
import unnamed.AdType7Adapter;
import unnamed.AdViewConfig;
import unnamed.AntiAddictionBase;
import unnamed.GdtInterstitialAdapter;
import unnamed.RewardVideoAdLoader;
import unnamed.StringCipherUtil;

/**
 * The GDT reward video and interstitial loaders load through the SDK (its stand-in in stubs/), take the ad's price
 * and pass show, reward and close on as the loader's events; an ad place the SDK can't fill, and an ad type whose
 * kind is not known, fail the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetGdtRewardTest extends AdnetFixture {
    private final AntiAddictionBase source = network(StringCipherUtil.decode("ACoz"));

    @Before
    public void setUp() {
        AdSourceConfigRegistry.init(app);
        recordVideo = false;
    }

    @Test
    public void rewardVideoLoadsAtItsPriceAndRewardsBeforeClosing() {
        RewardVideoAdLoader loader = load(new RewardVideoAdLoader(activity, source, item("gdt-reward-1"), listener, new AdViewConfig(), "p1"));
        assertTrue(loader.isLoaded());
        assertEquals(1.0, loader.getPrice(), 0.001);
        loader.show(activity, 0);
        assertEquals("[showed, finished, rewarded, closed]", events.toString());
    }

    @Test
    public void interstitialShowsAndCloses() {
        GdtInterstitialAdapter loader = load(new GdtInterstitialAdapter(activity, source, item("gdt-interstitial-9"), listener, new AdViewConfig(), "p2"));
        assertTrue(loader.isLoaded());
        loader.show(activity, 0);
        assertEquals("[showed, closed]", events.toString());
    }

    @Test
    public void unfilledAdPlaceAndUnknownAdKindFailTheLoad() {
        assertTrue(load(new RewardVideoAdLoader(activity, source, item(""), listener, new AdViewConfig(), "p3")).isLoadFailed());
        assertTrue(load(new AdType7Adapter(activity, source, item("gdt-7"), listener, new AdViewConfig(), "p4")).isLoadFailed());
        assertEquals("[]", events.toString());
    }
}
