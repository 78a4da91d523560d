package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import unnamed.AdConfig2;
import unnamed.AdSourceConfigRegistry;
import unnamed.AntiAddictionBase;
import unnamed.FullScreenVideoAdapter2;
import unnamed.KsDrawAdLoader;
import unnamed.KsFeedAdProvider;
import unnamed.KsFullScreenVideoAdapter;
import unnamed.KsRewardAdapter;
import unnamed.KsSdkInitializer;
import unnamed.KsSplashAd;
import unnamed.KuaishouBiddingAd;
import unnamed.UrlRouter;
import unnamed.WindAdsAdapter;
import unnamed.SdkFacade;

/**
 * The Kuaishou adapters load through the Kuaishou SDK (its stand-in in stubs/) once the network's
 * initializer started it, and pass the SDK's callbacks on as the loader's events; a placement the
 * SDK can't fill fails the load, and so does a bid that the bid server does not win. The Sigmob
 * network starts its SDK only with the app's Sigmob ids.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetKsSigmobTest extends AdnetFixture {
    private final AntiAddictionBase kuaishou = new KsSdkInitializer();

    @Override
    protected AdConfig2 config() {
        return AdConfig2.builder().setAppId("90001").build();
    }

    @Before
    public void setUp() {
        kuaishou.attach(app, SdkFacade.getConfig());
        container();
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        loaded(new KsRewardAdapter(activity, kuaishou, item("1001"), listener, viewConfig, "p1")).show(activity, 0);
        clickLast(activity.findViewById(android.R.id.content));
        idle();
        assertEquals("[showed, finished, rewarded, clicked, closed]", events.toString());
    }

    @Test
    public void fullScreenVideoLoadsAndPlaysThrough() {
        loadAndShow(new KsFullScreenVideoAdapter(activity, kuaishou, item("1002"), listener, viewConfig, "p1"));
        assertEquals("[video, finished, closed]", events.toString());
    }

    @Test
    public void biddingFullScreenVideoIsReportedAsFullScreenVideo() {
        AdLoader loader = loaded(new FullScreenVideoAdapter2(activity, kuaishou, item("1007"), listener, viewConfig, "p1"));
        assertEquals(AdSourceType.FULL_VIDEO, loader.getAdConfig().getSourceType());
    }

    @Test
    public void splashShowsInTheContainerAndClosesAfterItsCountDown() {
        load(new KsSplashAd(activity, kuaishou, item("1003"), listener, viewConfig, "p1")).show(activity, 0);
        idle();
        clickLast(viewConfig.getContainer());
        assertEquals("[showed, clicked]", events.toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[showed, clicked, closed]", events.toString());
    }

    @Test
    public void feedAndDrawAdsShowTheirViewInTheContainer() {
        AdLoader feed = new KsFeedAdProvider(activity, kuaishou, item("1004"), listener, viewConfig, "p1");
        AdLoader draw = new KsDrawAdLoader(activity, kuaishou, item("1005"), listener, viewConfig, "p2");
        feed.load();
        draw.load();
        idle();
        feed.show(activity, 0);
        draw.show(activity, 0);
        idle();
        assertEquals(2, viewConfig.getContainer().getChildCount());
        clickLast(viewConfig.getContainer());
        assertEquals("[showed, showed, clicked]", events.toString());
    }

    @Test
    public void placementTheSdkCannotFillFailsTheLoad() {
        AdLoader loader = load(new KsRewardAdapter(activity, kuaishou, item("0"), listener, viewConfig, "p1"));
        assertTrue(loader.isLoadFailed());
        assertFalse(loader.isLoaded());
    }

    @Test
    public void bidTheBidServerDoesNotWinFailsTheLoad() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String baseUrl = UrlRouter.INSTANCE.getBaseUrl();
        UrlRouter.INSTANCE.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            KuaishouBiddingAd loader = new KsRewardAdapter(activity, kuaishou, item("1006"), listener, viewConfig, "p1");
            loader.startRequest();
            for (int i = 0; i < 100 && !loader.isLoadFailed(); i++) {
                Thread.sleep(50);
                idle();
            }
            assertTrue(loader.isLoadFailed());
            assertFalse(loader.isLoaded());
        } finally {
            UrlRouter.INSTANCE.setBaseUrl(baseUrl);
            server.stop(0);
        }
    }

    @Test
    public void sigmobStartsOnlyWithTheAppsIds() {
        AdSourceConfigRegistry.init(app);
        WindAdsAdapter sigmob = new WindAdsAdapter();
        sigmob.attach(app, AdConfig2.builder().setAppId("7001").build());
        assertFalse(sigmob.isActive());

        sigmob.attach(app, AdConfig2.builder().setAppId("7001").setAppKey("k7001").build());
        assertTrue(sigmob.isActive());
        assertEquals("k7001", sigmob.getAppKey());
    }
}
