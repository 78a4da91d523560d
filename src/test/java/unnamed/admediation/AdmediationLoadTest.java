package unnamed.admediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import unnamed.testing.MmkvTestShadow;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdListener5;
import unnamed.AdListener7;
import unnamed.AdLoaderCache;
import unnamed.AdLoaderFactory2;
import unnamed.AdLoadManager;
import unnamed.AdLoaderSelector;
import unnamed.AdSourceManager;
import unnamed.AdSourceRegistry;
import unnamed.AdViewConfig;
import unnamed.AntiAddictionBase;
import unnamed.PrimaryAdLoaderFactory;
import unnamed.RuleLookup;
import unnamed.SdkFacade;
import unnamed.ValueItem;
import unnamed.WrappedString;

/**
 * Loading an ad for a position: the position's config comes from a local server (the ad server
 * setting), the sources of the waterfall load and the first one that fills is shown, with its
 * events to the listener; a position whose sources all fail or time out reports a failure.
 * Test networks stand for the ad networks: an ad id starting with "fail" brings no ad, "slow" never answers,
 * "noinfo" loads but reports a show error without details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MmkvTestShadow.class)
public class AdmediationLoadTest {
    private HttpServer server;
    private final List<String> events = new ArrayList<>();
    private String positionJson;
    private final AdLoaderFactory2 network = TestNetworkLoader::new;

    static class TestNetworkLoader extends AdLoader {
        TestNetworkLoader(Context c, AntiAddictionBase s, PositionConfigBean.PositionConfigItem item, AdListener5 l, AdViewConfig v, String p) {
            super(c, s, item, l, v, p);
        }

        @Override
        protected void loadAd() {
            String id = getSourceAdId();
            if (id.startsWith("slow")) {
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (id.startsWith("fail")) {
                    adListener.onAdFailed("no fill");
                } else {
                    adListener.onAdLoaded();
                }
            }, 10);
        }

        @Override
        protected void showAd(Activity activity) {
            if (getSourceAdId().startsWith("noinfo")) {
                adListener.onAdError(null);
                return;
            }
            adListener.onAdShowed();
            adListener.onAdClicked();
            adListener.onAdClosed();
        }

        @Override
        public AdSourceType getAdSourceType() {
            return AdSourceType.REWARD_VIDEO;
        }
    }

    private static String item(String adId, int ecpm) {
        return "{\"adId\":\"" + adId + "\",\"adPlatform\":\"TEST\",\"ecpm\":" + ecpm + ",\"adType\":3}";
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = positionJson.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        SdkFacade.init(RuntimeEnvironment.getApplication(), AdConfig2.builder()
                .setServerUrl("http://localhost:" + server.getAddress().getPort() + "/").build());
        AdSourceManager.initInstance(SdkFacade.getConfig());
        AdSourceRegistry.register(new AntiAddictionBase() {
            @Override
            public String getKey() {
                return "TEST";
            }

            @Override
            public void attach(Context context, AdConfig2 adConfig) {
            }
        });
        PrimaryAdLoaderFactory.register(network);
    }

    @After
    public void tearDown() {
        PrimaryAdLoaderFactory.unregister(network);
        server.stop(0);
    }

    private AdLoadManager newManager(String positionId, List<String> heard) {
        return new AdLoadManager(RuntimeEnvironment.getApplication(), new WrappedString(positionId), new AdViewConfig(), new AdListener5() {
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdFailed(String msg) { heard.add("failed"); }
        });
    }

    private static void await(List<String> heard) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private AdLoadManager load(String positionId) throws InterruptedException {
        AdLoadManager manager = new AdLoadManager(RuntimeEnvironment.getApplication(), new WrappedString(positionId), new AdViewConfig(), new AdListener5() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed"); }
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdError(ValueItem error) { events.add("show failed"); }
        });
        manager.reset();
        long end = System.currentTimeMillis() + 10_000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return manager;
    }

    @Test
    public void showsFirstSourceOfWaterfallThatFills() throws Exception {
        positionJson = "{\"adPosId\":\"p1\",\"adPositionType\":3,\"adConfig\":[" + item("fail-a", 50) + "," + item("fill-b", 30) + "," + item("fill-c", 10) + "]}";
        AdLoadManager manager = load("p1");
        assertEquals("[loaded]", events.toString());
        assertEquals("fill-b", manager.getLoader().getSourceAdId());

        manager.showAd(Robolectric.buildActivity(Activity.class).setup().get(), new AdViewConfig());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[loaded, showed, clicked, closed]", events.toString());
    }

    @Test
    public void keepsTheHigherPricedFillWhileAnEarlierSourceIsStillLoading() throws Exception {
        positionJson = "{\"adPosId\":\"p4\",\"adPositionType\":3,\"adConfig\":[" + item("slow-a", 50) + "," + item("fill-b", 30) + "," + item("fill-c", 10) + "]}";
        AdLoadManager manager = load("p4");
        assertEquals("[loaded]", events.toString());
        assertEquals("fill-b", manager.getLoader().getSourceAdId());
    }

    @Test
    public void showErrorWithoutDetailsReachesTheListener() throws Exception {
        positionJson = "{\"adPosId\":\"p5\",\"adPositionType\":3,\"adConfig\":[" + item("noinfo-a", 50) + "]}";
        AdLoadManager manager = load("p5");
        manager.showAd(Robolectric.buildActivity(Activity.class).setup().get(), new AdViewConfig());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[loaded, show failed]", events.toString());
    }

    @Test
    public void reportsFailureWhenEverySourceFails() throws Exception {
        positionJson = "{\"adPosId\":\"p2\",\"adPositionType\":3,\"adConfig\":[" + item("fail-a", 50) + "," + item("fail-b", 30) + "]}";
        load("p2");
        assertEquals("[failed]", events.toString());
    }

    @Test
    public void sourceThatNeverAnswersTimesOut() throws Exception {
        positionJson = "{\"adPosId\":\"p3\",\"adPositionType\":3,\"adConfig\":[" + item("slow-a", 50) + "]}";
        load("p3");
        assertEquals("[failed]", events.toString());
    }

    /** A config whose bid list comes as null loads from its waterfall. */
    @Test
    public void loadsWhenTheBidListIsNull() throws Exception {
        positionJson = "{\"adPosId\":\"p7\",\"adPositionType\":3,\"bidConfigs\":null,\"adConfig\":[" + item("fill-a", 30) + "]}";
        load("p7");
        assertEquals("[loaded]", events.toString());
    }

    /** The loader in hand can no longer show: a cached loader of the same price is taken in its place. */
    @Test
    public void unusableLoaderGivesWayToCachedOneOfSamePrice() throws Exception {
        positionJson = "{\"adPosId\":\"p8\",\"adPositionType\":3,\"enableCache\":true,\"adConfig\":[" + item("fill-a", 30) + "]}";
        AdLoadManager manager = load("p8");
        AdLoader current = manager.getLoader();
        events.clear();
        positionJson = "{\"adPosId\":\"p9\",\"adPositionType\":3,\"adConfig\":[" + item("fill-b", 30) + "]}";
        AdLoader cached = load("p9").getLoader();
        AdLoaderCache.getSettings().putLoader(manager.getPositionId(), cached);

        current.setValid(false);
        assertSame(cached, AdLoaderSelector.pickLoaders("p8", manager, current, false, true)[0]);
        assertSame(cached, AdLoaderSelector.selectBestLoader("p8", manager, current, false, true));
    }

    /** Two workers of one position load at once; the first reports to events, the second to heard. */
    private AdLoadManager[] loadTwice(String positionId, List<String> heard) throws InterruptedException {
        AdLoadManager first = newManager(positionId, events);
        AdLoadManager second = newManager(positionId, heard);
        first.reset();
        second.reset();
        await(events);
        await(heard);
        return new AdLoadManager[]{first, second};
    }

    @Test
    public void secondWorkerOfAVirtualPositionHearsTheFirstOnesLoad() throws Exception {
        positionJson = "{\"adPosId\":\"p11\",\"vAdPosId\":\"v11\",\"adPositionType\":3,\"adConfig\":[" + item("fill-a", 50) + "]}";
        List<String> heard = new ArrayList<>();
        loadTwice("p11", heard);
        assertEquals("[loaded]", events.toString());
        assertEquals("[loaded]", heard.toString());
    }

    @Test
    public void pausedLoadOfACachedPositionAnswers() throws Exception {
        positionJson = "{\"adPosId\":\"p10\",\"adPositionType\":3,\"adConfig\":[" + item("fill-a", 50) + "]}";
        load("p10");
        List<String> heard = new ArrayList<>();
        newManager("p10", heard).resetLoading();
        await(heard);
        assertEquals(1, heard.size());
    }

    @Test
    public void consumedLoaderLeavesTheOtherLoadersCached() throws Exception {
        positionJson = "{\"adPosId\":\"p12\",\"adPositionType\":3,\"adConfig\":[" + item("fill-a", 50) + "]}";
        List<String> heard = new ArrayList<>();
        AdLoadManager[] workers = loadTwice("p12", heard);
        AdLoadManager first = workers[0];
        AdLoadManager second = workers[1];
        AdListener7 cache = first.getAdSource();
        cache.addLoader("k7", first.getLoader());
        cache.addLoader("k7", second.getLoader());
        cache.getLoaderSet("k7", false).iterator().next().loader.setConsumed(true);
        assertEquals(1, cache.countLoaders("k7", true));
    }

    /** The candidate that resolve falls back to when no price rule of the position matches describes itself. */
    @Test
    public void fallbackCandidateOfAPositionWithoutRulesDescribesItself() {
        RuleLookup.Candidate candidate = RuleLookup.resolve(1, "p14", 1, 12.5, "r1");
        assertTrue(candidate.describe().contains("12.5"));
    }

    /** A preload loads with a copy of the position's request, whose view config keeps close-on-click. */
    @Test
    public void copiedRequestKeepsCloseOnClick() {
        AdViewConfig config = new AdViewConfig();
        config.setCloseOnClick(true);
        AdLoadManager copy = AdLoadManager.copy(new AdLoadManager(RuntimeEnvironment.getApplication(), new WrappedString("p13"), config));
        assertTrue(copy.getListener().isCloseOnClick());
    }
}
