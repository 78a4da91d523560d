package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CsjSplashAdLoader;
import unnamed.NativeExpressFeedAd;

/**
 * The CSJ splash and express feed loaders: an ad the SDK fills is shown in the position's container and
 * reports its show, click (and the splash its close); a placement the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjExpressTest extends AdnetFixture {
    @Before
    public void setUp() {
        startCsj();
    }

    private CsjSplashAdLoader splashLoader(String adId, FrameLayout container) {
        viewConfig.setContainer(container);
        return load(new CsjSplashAdLoader(app, null, item(adId), listener, viewConfig, "session-1"));
    }

    @Test
    public void splashShowsInTheContainerAndReportsClickAndClose() {
        FrameLayout container = new FrameLayout(activity);
        CsjSplashAdLoader loader = splashLoader("csj-splash-1", container);
        assertTrue(loader.success);
        loader.show(activity, 0);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals("[showed, clicked, closed]", events.toString());
    }

    @Test
    public void splashWithoutAnAdIdFailsTheLoad() {
        CsjSplashAdLoader loader = splashLoader("", new FrameLayout(app));
        assertTrue(loader.loadFinished);
        assertFalse(loader.success);
    }

    @Test
    public void expressFeedRendersIntoTheContainerAndReportsShowAndClick() {
        FrameLayout container = new FrameLayout(activity);
        viewConfig.setContainer(container);
        NativeExpressFeedAd loader = load(new NativeExpressFeedAd(app, null, item("csj-express-1"), listener, viewConfig, "session-1"));
        assertTrue(loader.success);
        loader.show(activity, 0);
        container.getChildAt(0).performClick();
        assertEquals("[showed, clicked]", events.toString());
    }
}
