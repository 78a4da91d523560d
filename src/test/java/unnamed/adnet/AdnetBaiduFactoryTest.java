package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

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
import unnamed.AdLoaderFactory3;
import unnamed.AdLoaderType18;
import unnamed.AdLoaderType7;
import unnamed.AdVideoWrapper;
import unnamed.AdViewConfig;
import unnamed.AntiAddictionBase;
import unnamed.ExpressInterstitialAdapter;
import unnamed.SdkFacade;
import unnamed.SplashAdLoader;
import unnamed.StringCipherUtil;

/**
 * The Baidu loader factory makes the loader of each Baidu ad type; the express interstitial and the
 * full-screen video load through the Baidu SDK (its stand-in in stubs/) and pass its callbacks on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetBaiduFactoryTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private final AntiAddictionBase baidu = new AntiAddictionBase() {
        @Override
        public String getKey() {
            return StringCipherUtil.encode("JQ8OJQQ=");
        }

        @Override
        public void attach(Context context, AdConfig2 adConfig) {
        }
    };

    private final AdListener5 listener = new AdListener5() {
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onVideoFinish() { events.add("finished"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        SdkFacade.init(RuntimeEnvironment.getApplication(), AdConfig2.builder().build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AdLoader create(int adType, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        AdLoader loader = AdLoaderFactory3.createAdLoader(activity, baidu, item, listener, new AdViewConfig(), "p1");
        if (loader != null) {
            loader.load();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return loader;
    }

    @Test
    public void factoryMakesTheLoaderOfEachBaiduType() {
        AdLoader interstitial = create(10, "baidu-interstitial-1");
        AdLoader splash = create(15, "baidu-splash-2");
        AdLoader fullVideo = create(14, "baidu-full-1");
        assertTrue(interstitial instanceof ExpressInterstitialAdapter && interstitial.isLoaded());
        assertTrue(splash instanceof SplashAdLoader && splash.isLoaded());
        assertTrue(fullVideo instanceof AdVideoWrapper && fullVideo.isLoaded());
        AdLoader type7 = create(7, "baidu-7");
        AdLoader type18 = create(18, "baidu-18");
        assertTrue(type7 instanceof AdLoaderType7 && type7.isLoadFailed());
        assertTrue(type18 instanceof AdLoaderType18 && type18.isLoadFailed());
        assertNull(create(99, "baidu-99"));
    }

    @Test
    public void expressInterstitialShowsOverTheActivityAndATapClicksAndClosesIt() {
        AdLoader interstitial = create(10, "baidu-interstitial-2");
        interstitial.show(activity, 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertEquals("[showed, clicked, closed]", events.toString());
    }

    @Test
    public void fullScreenVideoPlaysThrough() {
        create(14, "baidu-full-2").show(activity, 0);
        assertEquals("[showed, finished, closed]", events.toString());
    }

    @Test
    public void adPlaceTheSdkCannotFillFailsTheLoad() {
        assertTrue(create(10, "").isLoadFailed());
        assertTrue(create(14, "").isLoadFailed());
        assertEquals("[]", events.toString());
    }
}
