package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdLoaderFactory3;
import unnamed.AdLoaderType18;
import unnamed.AdLoaderType7;
import unnamed.AdVideoWrapper;
import unnamed.AdViewConfig;
import unnamed.AntiAddictionBase;
import unnamed.ExpressInterstitialAdapter;
import unnamed.SplashAdLoader;
import unnamed.StringCipherUtil;

/**
 * The Baidu loader factory makes the loader of each Baidu ad type; the express interstitial and the
 * full-screen video load through the Baidu SDK (its stand-in in stubs/) and pass its callbacks on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetBaiduFactoryTest extends AdnetFixture {
    private final AntiAddictionBase baidu = network(StringCipherUtil.encode("JQ8OJQQ="));

    private AdLoader create(int adType, String adId) {
        PositionConfigBean.PositionConfigItem item = item(adId);
        item.setAdType(adType);
        AdLoader loader = AdLoaderFactory3.createAdLoader(activity, baidu, item, listener, new AdViewConfig(), "p1");
        return loader == null ? null : load(loader);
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
