package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.CsjNativeAdData;
import unnamed.PangleInitializer;

/**
 * The Pangle (CSJ) network: its source starts the SDK with the app id of the config, and a native ad
 * the SDK serves reports its show and clicks through the CSJ ad data.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjSourceTest extends AdnetFixture {
    private void init(PangleInitializer source, String... sourceIds) {
        AdConfig2 config = AdConfig2.builder().setSourceIds(sourceIds).build();
        source.initialize(app, config, (ok, msg) -> events.add("init " + ok));
    }

    @Test
    public void sourceStartsTheSdkWithTheConfiguredAppId() {
        PangleInitializer source = new PangleInitializer();
        init(source, "csj-app-1");
        assertEquals("[init true]", events.toString());
        assertTrue(source.isActive());
    }

    @Test
    public void sourceWithoutAnAppIdFailsToStart() {
        PangleInitializer source = new PangleInitializer();
        init(source);
        assertEquals("[init false]", events.toString());
        assertFalse(source.isActive());
    }

    @Test
    public void nativeAdReportsShowAndClick() {
        init(new PangleInitializer(), "csj-app-1");
        List<TTNativeAd> loaded = new ArrayList<>();
        TTAdSdk.getAdManager().createAdNative(app).loadNativeAd(new AdSlot.Builder().setCodeId("csj-native-1").build(),
                new com.bytedance.sdk.openadsdk.TTAdNative.NativeAdListener() {
                    @Override public void onError(int code, String message) { }
                    @Override public void onNativeAdLoad(List<TTNativeAd> ads) { loaded.addAll(ads); }
                });
        idle();

        bindAndClick(new CsjNativeAdData(loaded.get(0), listener, null), new FrameLayout(app));
        assertEquals("[init true, showed, clicked]", events.toString());
    }
}
