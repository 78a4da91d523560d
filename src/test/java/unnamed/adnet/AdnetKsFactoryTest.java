package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdConfig2;
import unnamed.AdInterstitialWrapper;
import unnamed.AdLoaderFactory5;
import unnamed.AntiAddictionBase;
import unnamed.ContentAdLoader;
import unnamed.EmptyTagAdapter;
import unnamed.KsAdType1Loader;
import unnamed.KsSdkInitializer;
import unnamed.SdkFacade;
import unnamed.StringCipherUtil;

/**
 * The Kuaishou factory's interstitial (plain and tagged) and content-page loaders load through the
 * Kuaishou SDK's stand-in and pass its callbacks on; the factory maps only the network's key, which
 * is hidden here, so it gives no loader.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetKsFactoryTest extends AdnetFixture {
    private final AntiAddictionBase kuaishou = new KsSdkInitializer();

    @Override
    protected AdConfig2 config() {
        return AdConfig2.builder().setAppId("90002").build();
    }

    @Before
    public void setUp() {
        kuaishou.attach(app, SdkFacade.getConfig());
        container();
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, int adType) {
        PositionConfigBean.PositionConfigItem item = item(adId);
        item.setAdType(adType);
        return item;
    }

    @Test
    public void factoryGivesNoLoaderWhileTheKuaishouKeyIsHidden() {
        for (int type = 1; type <= 13; type++) {
            assertNull(AdLoaderFactory5.createAdLoader(activity, kuaishou, item("2001", type), listener, viewConfig, "p1"));
        }
    }

    @Test
    public void taggedInterstitialLoadsShowsAndCarriesItsTag() {
        AdLoader loader = new EmptyTagAdapter(activity, kuaishou, item("2002", 10), listener, viewConfig, "p1");
        loader.load();
        idle();
        assertTrue(loader.isLoaded());
        assertEquals(StringCipherUtil.encode(""), loader.getStatistics().getAdTag());

        loader.show(activity, 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        idle();
        assertEquals("[showed, clicked, closed]", events.toString());
    }

    @Test
    public void contentPageShowsInTheContainerAndClosesWhenLeft() {
        AdLoader loader = new ContentAdLoader(activity, kuaishou, item("2003", 13), listener, viewConfig, "p1");
        loader.load();
        idle();
        assertTrue(loader.isLoaded());
        loader.show(activity, 0);
        assertEquals(1, viewConfig.getContainer().getChildCount());
        viewConfig.getContainer().removeAllViews();
        assertEquals("[showed, closed]", events.toString());
    }

    @Test
    public void unfilledPlacementAndUnknownKindFailTheLoad() {
        AdLoader interstitial = new AdInterstitialWrapper(activity, kuaishou, item("0", 11), listener, viewConfig, "p1");
        AdLoader unknown = new KsAdType1Loader(activity, kuaishou, item("2004", 1), listener, viewConfig, "p2");
        interstitial.load();
        unknown.load();
        idle();
        assertTrue(interstitial.isLoadFailed());
        assertTrue(unknown.isLoadFailed());
        assertFalse(interstitial.isLoaded());
    }
}
