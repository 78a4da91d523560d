package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CsjNativeAdData;
import unnamed.DrawFeedAdHolder;
import unnamed.FullScreenVideoAdapter;
import unnamed.PangleFullScreenVideoAd;
import unnamed.TtFullScreenVideoLoader;

/**
 * The CSJ full-screen video loaders (full video and interstitial) load through the SDK and report the show,
 * the finished video and the close; the draw feed loader hands on a native ad that reports show and click;
 * an ad id the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjFullTest extends AdnetFixture {
    @Before
    public void setUp() {
        startCsj();
        recordDismissed = true;
    }

    @Test
    public void fullScreenVideosLoadAndShowToTheClose() {
        loadAndShow(new PangleFullScreenVideoAd(app, null, item("csj-full-1"), listener, null, "session-1"));
        loadAndShow(new FullScreenVideoAdapter(app, null, item("csj-full-2"), listener, null, "session-1"));
        String shown = "showed, finished, dismissed, closed";
        assertEquals("[" + shown + ", " + shown + "]", events.toString());
    }

    @Test
    public void interstitialFullScreenVideoLoadsAndShowsToTheClose() {
        loadAndShow(new TtFullScreenVideoLoader(app, null, item("csj-inter-1"), listener, null, "session-1"));
        assertEquals("[showed, finished, dismissed, closed]", events.toString());
    }

    @Test
    public void drawFeedAdReportsShowAndClick() {
        DrawFeedAdHolder loader = loadAndShow(new DrawFeedAdHolder(app, null, item("csj-draw-1"), listener, null, "session-1"));
        bindAndClick((CsjNativeAdData) loader.getNativeAdData(), new FrameLayout(app));
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void unfilledAdIdFailsTheLoad() {
        PangleFullScreenVideoAd loader = load(new PangleFullScreenVideoAd(app, null, item(""), listener, null, "session-1"));
        assertTrue(loader.loadFinished);
        assertFalse(loader.success);
    }
}
