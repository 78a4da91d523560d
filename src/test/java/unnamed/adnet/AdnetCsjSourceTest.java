package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdListener5;
import unnamed.CsjNativeAdData;
import unnamed.PangleInitializer;
import unnamed.SdkFacade;

/**
 * The Pangle (CSJ) network: its source starts the SDK with the app id of the config, and a native ad
 * the SDK serves reports its show and clicks through the CSJ ad data.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetCsjSourceTest {
    private final List<String> events = new ArrayList<>();

    private void init(PangleInitializer source, String... sourceIds) {
        AdConfig2 config = AdConfig2.builder().setSourceIds(sourceIds).build();
        source.initialize(RuntimeEnvironment.getApplication(), config, (ok, msg) -> events.add("init " + ok));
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
        Application app = RuntimeEnvironment.getApplication();
        SdkFacade.init(app, AdConfig2.builder().build());
        init(new PangleInitializer(), "csj-app-1");
        List<TTNativeAd> loaded = new ArrayList<>();
        TTAdSdk.getAdManager().createAdNative(app).loadNativeAd(new AdSlot.Builder().setCodeId("csj-native-1").build(),
                new com.bytedance.sdk.openadsdk.TTAdNative.NativeAdListener() {
                    @Override public void onError(int code, String message) { }
                    @Override public void onNativeAdLoad(List<TTNativeAd> ads) { loaded.addAll(ads); }
                });
        shadowOf(Looper.getMainLooper()).idle();

        CsjNativeAdData data = new CsjNativeAdData(loaded.get(0), new AdListener5() {
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
        }, null);
        FrameLayout container = new FrameLayout(app);
        View button = new View(app);
        container.addView(button);
        data.registerInteraction(container, Collections.singletonList(button));
        button.performClick();
        assertEquals("[init true, showed, clicked]", events.toString());
    }
}
