package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSourceConfigRegistry;
import unnamed.BaseBiddingRewardAdapter;
import unnamed.NativeExpressAd;
import unnamed.TencentBannerAd;

/**
 * The GDT banner and template (express) feed loaders: a won bid loads the ad with the bid's token at the bid's
 * price, the shown ad sits in the position's container and reports its show and click, and leaving the page
 * releases the banner; an ad place the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetGdtBannerTest extends AdnetFixture {
    private FrameLayout container;

    @Before
    public void setUp() {
        AdSourceConfigRegistry.init(app);
        container = container();
    }

    @Test
    public void wonBidLoadsTheBannerAtItsPriceAndShowsItInTheContainer() {
        TencentBannerAd banner = new TencentBannerAd(activity, null, item("gdt-banner-1"), listener, viewConfig, "s1");
        BaseBiddingRewardAdapter.reportBidPrice(banner, "bid-token-1", 12.5, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.isLoaded());
        assertEquals(12.5, banner.getPrice(), 0.001);

        banner.show(activity, 0);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals("[showed, clicked]", events.toString());

        activity.setContentView(new FrameLayout(activity));
        assertTrue(banner.isDestroyed());
    }

    @Test
    public void wonBidLoadsTheExpressAdAtItsPriceAndRendersItIntoTheContainer() {
        NativeExpressAd express = new NativeExpressAd(activity, null, item("gdt-express-1"), listener, viewConfig, "s3");
        BaseBiddingRewardAdapter.reportBidPrice(express, "bid-token-2", 8.0, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(express.isLoaded());
        assertEquals(8.0, express.getPrice(), 0.001);

        express.show(activity, 0);
        ((FrameLayout) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void adsTheSdkCannotFillFailTheLoad() {
        TencentBannerAd banner = new TencentBannerAd(activity, null, item(""), listener, viewConfig, "s2");
        NativeExpressAd express = new NativeExpressAd(activity, null, item(""), listener, viewConfig, "s4");
        banner.load();
        express.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.isLoadFailed() && express.isLoadFailed());
        assertFalse(banner.isLoaded() || express.isLoaded());
    }
}
