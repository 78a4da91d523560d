package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AntiAddictionBase;
import unnamed.BaiduFeedAd3;
import unnamed.BaiduSplashSource;
import unnamed.RewardVideoAdWrapper2;

/**
 * The Baidu loaders (splash, express feed, the second reward video loader) load through the Baidu SDK
 * (its stand-in in stubs/) and pass its callbacks on as the loader's events; an ad place the SDK can't
 * fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetBaiduLoaderTest extends AdnetFixture {
    private final AntiAddictionBase baidu = network("BAIDU");

    @Test
    public void splashShowsOverTheTopActivity() {
        loadAndShow(new BaiduSplashSource(activity, baidu, item("baidu-splash-1"), listener, viewConfig, "p1"));
        assertEquals("[showed, closed]", events.toString());
    }

    @Test
    public void expressFeedShowsInTheContainerAndTakesClicks() {
        FrameLayout container = container();
        loadAndShow(new BaiduFeedAd3(activity, baidu, item("baidu-feed-1"), listener, viewConfig, "p2"));
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void rewardVideoReportsTheReward() {
        loadAndShow(new RewardVideoAdWrapper2(activity, baidu, item("baidu-reward-2"), listener, viewConfig, "p3"));
        assertEquals("[showed, finished, rewarded, closed]", events.toString());
    }

    @Test
    public void adPlaceTheSdkCannotFillFailsTheLoad() {
        BaiduSplashSource splash = load(new BaiduSplashSource(activity, baidu, item(""), listener, viewConfig, "p4"));
        assertTrue(splash.isLoadFailed());
        assertEquals("[]", events.toString());
    }
}
