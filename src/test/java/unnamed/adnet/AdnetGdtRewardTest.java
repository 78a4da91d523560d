package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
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
import unnamed.AdSourceConfigRegistry;
import unnamed.AdType7Adapter;
import unnamed.AdViewConfig;
import unnamed.AntiAddictionBase;
import unnamed.GdtInterstitialAdapter;
import unnamed.RewardVideoAdLoader;
import unnamed.SdkFacade;
import unnamed.StringCipherUtil;

/**
 * The GDT reward video and interstitial loaders load through the SDK (its stand-in in stubs/), take the ad's price
 * and pass show, reward and close on as the loader's events; an ad place the SDK can't fill, and an ad type whose
 * kind is not known, fail the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetGdtRewardTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private final AntiAddictionBase source = new AntiAddictionBase() {
        @Override
        public String getKey() {
            return StringCipherUtil.decode("ACoz");
        }

        @Override
        public void attach(Context context, AdConfig2 adConfig) {
        }
    };

    private final AdListener5 listener = new AdListener5() {
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onVideoFinish() { events.add("finished"); }
        @Override public void onRewardFinish() { events.add("rewarded"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        SdkFacade.init(RuntimeEnvironment.getApplication(), AdConfig2.builder().build());
        AdSourceConfigRegistry.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private PositionConfigBean.PositionConfigItem item(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }

    private <T extends AdLoader> T load(T loader) {
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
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
