package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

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
import unnamed.BaseBiddingRewardAdapter;
import unnamed.NativeExpressAd;
import unnamed.SdkFacade;
import unnamed.TencentBannerAd;

/**
 * The GDT banner and template (express) feed loaders: a won bid loads the ad with the bid's token at the bid's
 * price, the shown ad sits in the position's container and reports its show and click, and leaving the page
 * releases the banner; an ad place the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetGdtBannerTest {
    private final List<String> events = new ArrayList<>();
    private final AdViewConfig viewConfig = new AdViewConfig();
    private Activity activity;
    private FrameLayout container;

    private final AdListener5 listener = new AdListener5() {
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
    };

    @Before
    public void setUp() {
        SdkFacade.init(RuntimeEnvironment.getApplication(), AdConfig2.builder().build());
        AdSourceConfigRegistry.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        viewConfig.setContainer(container);
    }

    private PositionConfigBean.PositionConfigItem item(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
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
