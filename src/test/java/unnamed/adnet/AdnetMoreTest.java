package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.AdConfig2;
import unnamed.AntiAddictionBase;
import unnamed.BaiduSdkInitializer;
import unnamed.BaiduFeedAd;
import unnamed.BaiduFeedAd2;
import unnamed.BaiduFeedAd4;
import unnamed.BaiduFeedAdLoader;
import unnamed.BaiduFeedAdapter;
import unnamed.BaiduNativeAd;
import unnamed.KsNativeAdLoader;
import unnamed.KsSdkInitializer;
import unnamed.RewardVideoAdSource;
import unnamed.SdkFacade;
import unnamed.SigmobSplashAdapter;
import unnamed.WindAdsAdapter;
import unnamed.WindFeedAd;
import unnamed.WindInterstitialAdapter;
import unnamed.WindInterstitialAdapter2;

/**
 * More loaders of the Sigmob, Baidu and Kuaishou networks load through their SDK's stand-in and
 * pass its callbacks on as the loader's events: Sigmob's reward video, splash and interstitials,
 * and the native (self-rendered) feed ads of all three, whose data reports the show and the clicks
 * of the views a template registers. A placement the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetMoreTest extends AdnetFixture {
    private final AntiAddictionBase sigmob = new WindAdsAdapter();
    private final AntiAddictionBase kuaishou = new KsSdkInitializer();
    private final AntiAddictionBase baidu = new BaiduSdkInitializer();

    @Override
    protected AdConfig2 config() {
        return AdConfig2.builder().setAppId("90001").build();
    }

    @Before
    public void setUp() {
        kuaishou.attach(app, SdkFacade.getConfig());
        container();
    }

    @Test
    public void sigmobRewardVideoPlaysThroughAndRewards() {
        loadAndShow(new RewardVideoAdSource(activity, sigmob, item("sig-1"), listener, viewConfig, "p1"));
        assertEquals("showed", events.get(0));
        assertEquals("[finished, rewarded]", events.subList(1, 3).toString());
        assertEquals("closed", events.get(events.size() - 1));
    }

    @Test
    public void sigmobSplashShowsTakesClicksAndClosesAfterItsCountDown() {
        loadAndShow(new SigmobSplashAdapter(activity, sigmob, item("sig-2"), listener, viewConfig, "p2"));
        clickLast(activity.findViewById(android.R.id.content));
        assertEquals("[showed, clicked]", events.toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[showed, clicked, closed]", events.toString());
    }

    @Test
    public void sigmobInterstitialsShowAndCloseAfterTheirCountDown() {
        loaded(new WindInterstitialAdapter(activity, sigmob, item("sig-3"), listener, viewConfig, "p3")).show(activity, 0);
        loaded(new WindInterstitialAdapter2(activity, sigmob, item("sig-4"), listener, viewConfig, "p4")).show(activity, 0);
        idle();
        assertEquals("[showed, showed]", events.toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[showed, showed, closed, finished, closed]", events.toString());
    }

    @Test
    public void sigmobFeedAdReportsTheShowAndClicksOfItsViews() {
        AdLoader loader = loaded(new WindFeedAd(activity, sigmob, item("sig-5"), listener, viewConfig, "p5"));
        loader.show(activity, 0);
        assertTrue(loader.getNativeAdData().getMediaView() != null);
        bindAndClick(loader.getNativeAdData(), viewConfig.getContainer());
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void baiduFeedAdsReportTheShowAndClicksOfTheirViews() {
        AdLoader[] loaders = {
                new BaiduFeedAdLoader(activity, baidu, item("baidu-feed-2"), listener, viewConfig, "p6"),
                new BaiduFeedAd(activity, baidu, item("baidu-feed-2"), listener, viewConfig, "p6"),
                new BaiduFeedAd2(activity, baidu, item("baidu-feed-2"), listener, viewConfig, "p6"),
                new BaiduFeedAd4(activity, baidu, item("baidu-feed-2"), listener, viewConfig, "p6"),
                new BaiduFeedAdapter(activity, baidu, item("baidu-feed-2"), listener, viewConfig, "p6"),
                new BaiduNativeAd(activity, baidu, item("baidu-feed-2"), listener, viewConfig, "p6"),
        };
        for (AdLoader loader : loaders) {
            events.clear();
            loaded(loader).show(activity, 0);
            assertEquals("baidu-feed-2", loader.getNativeAdData().getTitle());
            bindAndClick(loader.getNativeAdData(), viewConfig.getContainer());
            assertEquals(loader.getClass().getSimpleName(), "[showed, clicked]", events.toString());
        }
    }

    @Test
    public void kuaishouNativeAdReportsTheShowAndClicksOfItsViews() {
        AdLoader loader = loaded(new KsNativeAdLoader(activity, kuaishou, item("1007"), listener, viewConfig, "p10"));
        loader.show(activity, 0);
        bindAndClick(loader.getNativeAdData(), viewConfig.getContainer());
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void placementsTheSdksCannotFillFailTheLoad() {
        AdLoader[] loaders = {
                new RewardVideoAdSource(activity, sigmob, item(""), listener, viewConfig, "p9"),
                new BaiduFeedAdLoader(activity, baidu, item(""), listener, viewConfig, "p7"),
                new KsNativeAdLoader(activity, kuaishou, item("0"), listener, viewConfig, "p8"),
        };
        for (AdLoader loader : loaders) {
            loader.load();
        }
        idle();
        for (AdLoader loader : loaders) {
            assertTrue(loader.isLoadFailed());
            assertFalse(loader.isLoaded());
        }
        assertEquals("[]", events.toString());
    }
}
