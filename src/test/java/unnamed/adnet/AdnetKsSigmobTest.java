package unnamed.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdListener5;
import unnamed.AdSourceConfigRegistry;
import unnamed.AdViewConfig;
import unnamed.AntiAddictionBase;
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
import unnamed.ValueItem;

/**
 * The Kuaishou adapters load through the Kuaishou SDK (its stand-in in stubs/) once the network's
 * initializer started it, and pass the SDK's callbacks on as the loader's events; a placement the
 * SDK can't fill fails the load, and so does a bid that the bid server does not win. The Sigmob
 * network starts its SDK only with the app's Sigmob ids.
 */
@RunWith(RobolectricTestRunner.class)
public class AdnetKsSigmobTest {
    private final List<String> events = new ArrayList<>();
    private final AntiAddictionBase kuaishou = new KsSdkInitializer();
    private final AdViewConfig viewConfig = new AdViewConfig();
    private Activity activity;

    private final AdListener5 listener = new AdListener5() {
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onVideoStart() { events.add("video"); }
        @Override public void onVideoFinish() { events.add("finished"); }
        @Override public void onRewardFinish() { events.add("rewarded"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdError(ValueItem error) { events.add("error"); }
    };

    @Before
    public void setUp() {
        SdkFacade.init(RuntimeEnvironment.getApplication(), AdConfig2.builder().setAppId("90001").build());
        kuaishou.attach(RuntimeEnvironment.getApplication(), SdkFacade.getConfig());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        viewConfig.setContainer(container);
    }

    private PositionConfigBean.PositionConfigItem item(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickPlaceholder(ViewGroup group) {
        group.getChildAt(group.getChildCount() - 1).performClick();
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        AdLoader loader = new KsRewardAdapter(activity, kuaishou, item("1001"), listener, viewConfig, "p1");
        loader.load();
        idle();
        assertTrue(loader.isLoaded());

        loader.show(activity, 0);
        clickPlaceholder(activity.findViewById(android.R.id.content));
        idle();
        assertEquals("[showed, finished, rewarded, clicked, closed]", events.toString());
    }

    @Test
    public void fullScreenVideoLoadsAndPlaysThrough() {
        AdLoader loader = new KsFullScreenVideoAdapter(activity, kuaishou, item("1002"), listener, viewConfig, "p1");
        loader.load();
        idle();
        assertTrue(loader.isLoaded());

        loader.show(activity, 0);
        idle();
        assertEquals("[video, finished, closed]", events.toString());
    }

    @Test
    public void splashShowsInTheContainerAndClosesAfterItsCountDown() {
        AdLoader loader = new KsSplashAd(activity, kuaishou, item("1003"), listener, viewConfig, "p1");
        loader.load();
        idle();
        loader.show(activity, 0);
        idle();
        clickPlaceholder(viewConfig.getContainer());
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
        clickPlaceholder(viewConfig.getContainer());
        assertEquals("[showed, showed, clicked]", events.toString());
    }

    @Test
    public void placementTheSdkCannotFillFailsTheLoad() {
        AdLoader loader = new KsRewardAdapter(activity, kuaishou, item("0"), listener, viewConfig, "p1");
        loader.load();
        idle();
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
        AdSourceConfigRegistry.init(RuntimeEnvironment.getApplication());
        WindAdsAdapter sigmob = new WindAdsAdapter();
        sigmob.attach(RuntimeEnvironment.getApplication(), AdConfig2.builder().setAppId("7001").build());
        assertFalse(sigmob.isActive());

        sigmob.attach(RuntimeEnvironment.getApplication(), AdConfig2.builder().setAppId("7001").setAppKey("k7001").build());
        assertTrue(sigmob.isActive());
        assertEquals("k7001", sigmob.getAppKey());
    }
}
