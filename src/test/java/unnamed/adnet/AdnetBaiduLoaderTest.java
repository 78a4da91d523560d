package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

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
import unnamed.AdViewConfig;
import unnamed.AntiAddictionBase;
import unnamed.BaiduFeedAd3;
import unnamed.BaiduSplashSource;
import unnamed.RewardVideoAdWrapper2;
import unnamed.SdkFacade;

/**
 * The Baidu loaders (splash, express feed, the second reward video loader) load through the Baidu SDK
 * (its stand-in in stubs/) and pass its callbacks on as the loader's events; an ad place the SDK can't
 * fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetBaiduLoaderTest {
    private final List<String> events = new ArrayList<>();
    private final AdViewConfig viewConfig = new AdViewConfig();
    private Activity activity;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        SdkFacade.init(RuntimeEnvironment.getApplication(), AdConfig2.builder().build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private PositionConfigBean.PositionConfigItem item(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }

    private final AntiAddictionBase baidu = new AntiAddictionBase() {
        @Override
        public String getKey() {
            return "BAIDU";
        }

        @Override
        public void attach(Context context, AdConfig2 adConfig) {
        }
    };

    private final AdListener5 listener = new AdListener5() {
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onVideoFinish() { events.add("finished"); }
        @Override public void onRewardFinish() { events.add("rewarded"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    private void loadAndShow(AdLoader loader) {
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isLoaded());
        loader.show(activity, 0);
    }

    @Test
    public void splashShowsOverTheTopActivity() {
        loadAndShow(new BaiduSplashSource(activity, baidu, item("baidu-splash-1"), listener, viewConfig, "p1"));
        assertEquals("[showed, closed]", events.toString());
    }

    @Test
    public void expressFeedShowsInTheContainerAndTakesClicks() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        viewConfig.setContainer(container);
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
        BaiduSplashSource splash = new BaiduSplashSource(activity, baidu, item(""), listener, viewConfig, "p4");
        splash.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isLoadFailed());
        assertEquals("[]", events.toString());
    }
}
