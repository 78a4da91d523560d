package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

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
import unnamed.CsjBiddingAdLoader;
import unnamed.CsjNativeAdData;
import unnamed.FeedAdLoader;
import unnamed.PangleInitializer;
import unnamed.RewardVideoAdLoader2;
import unnamed.SdkFacade;

/**
 * The CSJ bidding loaders: a won bid sets the loader's price and loads the ad at it through the SDK,
 * and a bid the server doesn't answer fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjBidTest {
    private final List<String> events = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SdkFacade.init(app, AdConfig2.builder().build());
        new PangleInitializer().initialize(app, AdConfig2.builder().setSourceIds("csj-app-1").build(), (ok, msg) -> { });
    }

    private FeedAdLoader feedLoader(int bidType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-feed-1");
        item.setEcpm(1);
        item.setBidType(bidType);
        return new FeedAdLoader(app, null, item, new AdListener5() {
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
        }, null, "session-1");
    }

    @Test
    public void wonBidLoadsTheFeedAdAtTheBidPrice() {
        FeedAdLoader loader = feedLoader(2);
        CsjBiddingAdLoader.invokeSetBid(loader, "adm-1", 12.5, "[]", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.success);
        assertEquals(12.5, loader.getEcpm(), 0.001);

        CsjNativeAdData data = (CsjNativeAdData) loader.getNativeAdData();
        FrameLayout container = new FrameLayout(app);
        View button = new View(app);
        container.addView(button);
        data.registerInteraction(container, Collections.singletonList(button));
        button.performClick();
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void unansweredBidFailsTheLoad() throws InterruptedException {
        FeedAdLoader loader = feedLoader(2);
        loader.startRequest();
        long end = SystemClock.uptimeMillis() + 10_000;
        while (!loader.loadFinished && end > SystemClock.uptimeMillis()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(loader.loadFinished);
        assertFalse(loader.success);
    }

    @Test
    public void rewardVideoLoadsAndShowsToTheReward() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-reward-1");
        RewardVideoAdLoader2 loader = new RewardVideoAdLoader2(app, null, item, new AdListener5() {
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onVideoFinish() { events.add("finished"); }
            @Override public void onRewardFinish() { events.add("rewarded"); }
            @Override public void onAdClosed() { events.add("closed"); }
        }, null, "session-1");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.success);
        loader.show(Robolectric.buildActivity(android.app.Activity.class).setup().get(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[showed, finished, rewarded, closed]", events.toString());
    }
}
