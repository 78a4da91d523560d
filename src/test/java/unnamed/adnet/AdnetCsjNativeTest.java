package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.CsjNativeAdData;
import unnamed.NativeAdLoader;

/**
 * The CSJ native ad loader loads through the SDK's native load and hands on native ad data that reports
 * its show and click; a placement the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjNativeTest extends AdnetFixture {
    @Before
    public void setUp() {
        startCsj();
    }

    private NativeAdLoader load(String adId) {
        return load(new NativeAdLoader(app, null, item(adId), listener, null, "session-1"));
    }

    @Test
    public void nativeAdLoadsAndItsDataReportsShowAndClick() {
        NativeAdLoader loader = load("csj-native-1");
        assertTrue(loader.success);
        CsjNativeAdData data = (CsjNativeAdData) loader.getNativeAdData();
        FrameLayout container = new FrameLayout(app);
        View button = new View(app);
        container.addView(button);
        data.registerInteraction(container, Collections.singletonList(button));
        button.performClick();
        assertEquals("[showed, clicked]", events.toString());
    }

    @Test
    public void nativeAdWithoutAnAdIdFailsTheLoad() {
        NativeAdLoader loader = load("");
        assertTrue(loader.loadFinished);
        assertFalse(loader.success);
    }
}
