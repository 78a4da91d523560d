package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.widget.FrameLayout;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CsjBiddingAdLoader;
import unnamed.CsjNativeAdData;
import unnamed.FeedAdLoader;
import unnamed.RewardVideoAdLoader2;

/**
 * The CSJ bidding loaders: a won bid sets the loader's price and loads the ad at it through the SDK,
 * and a bid the server doesn't answer fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjBidTest extends AdnetFixture {
    @Before
    public void setUp() {
        startCsj();
    }

    private FeedAdLoader feedLoader(int bidType) {
        PositionConfigBean.PositionConfigItem item = item("csj-feed-1");
        item.setEcpm(1);
        item.setBidType(bidType);
        return new FeedAdLoader(app, null, item, listener, null, "session-1");
    }

    @Test
    public void wonBidLoadsTheFeedAdAtTheBidPrice() {
        FeedAdLoader loader = feedLoader(2);
        CsjBiddingAdLoader.invokeSetBid(loader, "adm-1", 12.5, "[]", "[]");
        idle();
        assertTrue(loader.success);
        assertEquals(12.5, loader.getEcpm(), 0.001);

        bindAndClick((CsjNativeAdData) loader.getNativeAdData(), new FrameLayout(app));
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void unansweredBidFailsTheLoad() throws InterruptedException {
        FeedAdLoader loader = feedLoader(2);
        loader.startRequest();
        long end = SystemClock.uptimeMillis() + 10_000;
        while (!loader.loadFinished && end > SystemClock.uptimeMillis()) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(loader.loadFinished);
        assertFalse(loader.success);
    }

    @Test
    public void rewardVideoLoadsAndShowsToTheReward() {
        loadAndShow(new RewardVideoAdLoader2(app, null, item("csj-reward-1"), listener, null, "session-1"));
        assertEquals("[showed, finished, rewarded, closed]", events.toString());
    }
}
