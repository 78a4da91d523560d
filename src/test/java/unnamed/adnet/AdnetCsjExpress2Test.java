package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdViewConfig;
import unnamed.ExpressBannerAd;
import unnamed.ExpressAdLoader;
import unnamed.ToutiaoExpressAdLoader;

/**
 * The CSJ template (express) ad loader: a filled ad renders into a wrapper in the position's container and
 * reports its show and click (so do the banner and draw express loaders); a placement the SDK can't fill
 * fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjExpress2Test extends AdnetFixture {
    @Before
    public void setUp() {
        startCsj();
    }

    private static AdViewConfig params(FrameLayout container) {
        AdViewConfig params = new AdViewConfig();
        params.setContainer(container);
        return params;
    }

    private ExpressAdLoader load(String adId, FrameLayout container) {
        return load(new ExpressAdLoader(app, null, item(adId), listener, params(container), "session-1"));
    }

    @Test
    public void expressAdRendersIntoTheContainerAndReportsShowAndClick() {
        FrameLayout container = new FrameLayout(activity);
        ExpressAdLoader loader = load("csj-express-2", container);
        assertTrue(loader.success);
        loader.show(activity, 0);
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void bannerAndDrawExpressAdsShowInTheirContainersAndReportClicks() {
        FrameLayout bannerBox = new FrameLayout(activity);
        FrameLayout drawBox = new FrameLayout(activity);
        ExpressBannerAd banner = load(new ExpressBannerAd(app, null, item("csj-banner-1"), listener, params(bannerBox), "session-1"));
        ToutiaoExpressAdLoader draw = load(new ToutiaoExpressAdLoader(app, null, item("csj-draw-1"), listener, params(drawBox), "session-1"));
        assertTrue(banner.success && draw.success);
        banner.show(activity, 0);
        draw.show(activity, 0);
        bannerBox.getChildAt(0).performClick();
        drawBox.getChildAt(0).performClick();
        assertEquals("[showed, showed, clicked, clicked]", events.toString());
    }

    @Test
    public void expressAdWithoutAnAdIdFailsTheLoad() {
        ExpressAdLoader loader = load("", new FrameLayout(app));
        assertTrue(loader.loadFinished);
        assertFalse(loader.success);
    }
}
