package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.openadsdk.api.download.DownloadControllerBridge;
import com.bytedance.sdk.openadsdk.api.download.DownloadEventConfigBridge;
import com.bytedance.sdk.openadsdk.api.download.DownloadModelBridge;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.params.MediationConfigParams;
import com.bytedance.sdk.openadsdk.mediation.manager.bridge.FullScreenManagerBridge;
import com.bytedance.sdk.openadsdk.mediation.manager.bridge.RewardManagerBridge;
import com.kwad.sdk.h_2;
import com.sigmob.sdk.mraid2.StubResponseClient;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The CSJ bridges, mediation params and manager bridges, the Kuaishou request and the Sigmob stub client. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersSdkBridgeTest {

    /** An implementation of the interface that records calls and answers from the map (or a default). */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Map<String, Object> answers, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            calls.add(m.getName() + (args == null ? "" : Arrays.toString(args)));
            if (answers.containsKey(m.getName())) {
                return answers.get(m.getName());
            }
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            return null;
        });
    }

    private static SparseArray<Object> action(int id, int argKey, Object arg) {
        SparseArray<Object> a = new SparseArray<>();
        a.put(-99999987, id);
        if (argKey != 0) a.put(argKey, arg);
        return a;
    }

    @Test
    public void downloadModelBridgeReadsTheModelAndSetsTheFilePath() {
        Map<String, Object> answers = new HashMap<>();
        answers.put("getDownloadUrl", "u");
        answers.put("getId", 7L);
        answers.put("isNeedWifi", true);
        answers.put("autoInstallWithoutNotification", true);
        answers.put("getSdkMonitorScene", "scene");
        List<String> calls = new ArrayList<>();
        DownloadModel model = fake(DownloadModel.class, answers, calls);
        answers.put("setFilePath", model);
        DownloadModelBridge bridge = new DownloadModelBridge(model);

        SparseArray<Object> values = bridge.values().sparseArray();
        assertEquals("u", values.get(223400));
        assertEquals(7L, values.get(223403));
        assertEquals(true, values.get(223412));
        assertEquals(true, values.get(223433));
        assertEquals("scene", values.get(223439));
        assertSame(model, bridge.apply(action(223430, 223431, "x.apk")));
        assertTrue(calls.contains("setFilePath[x.apk]"));
        bridge.call(223417, null, Void.class);
        assertTrue(calls.contains("forceWifi"));
        assertEquals("u", ((SparseArray<?>) bridge.dispatch(action(-99999986, 0, null))).get(223400));
        assertNull(new DownloadModelBridge(null).dispatch(action(223430, 223431, "x.apk")));
    }

    @Test
    public void controllerAndEventConfigBridgesApplyTheirActions() {
        List<String> calls = new ArrayList<>();
        Map<String, Object> answers = new HashMap<>();
        answers.put("getDownloadMode", 3);
        DownloadControllerBridge controller = new DownloadControllerBridge(fake(DownloadController.class, answers, calls));
        controller.apply(action(223311, 223320, 2));
        controller.apply(action(223313, 223322, true));
        assertTrue(calls.contains("setDownloadMode[2]"));
        assertTrue(calls.contains("setEnableShowComplianceDialog[true]"));
        assertEquals(3, controller.values().intValue(223301));

        answers.put("getRefer", "feed");
        DownloadEventConfigBridge config = new DownloadEventConfigBridge(fake(DownloadEventConfig.class, answers, calls));
        assertEquals("feed", config.getRefer());
        assertEquals("feed", config.values().objectValue(223500, String.class));
        assertNull(new DownloadControllerBridge(null).apply(action(223311, 223320, 2)));
    }

    @Test
    public void mediationParamsFlattenTheConfig() {
        Map<String, Object> answers = new HashMap<>();
        answers.put("getPublisherDid", "did");
        answers.put("wxAppId", "wx");
        MediationConfigUserInfoForSegment user = new MediationConfigUserInfoForSegment();
        user.setUserId("u1");
        user.setAge(30);
        answers.put("getMediationConfigUserInfoForSegment", user);
        SparseArray<Object> flat = MediationConfigParams.toSparseArray(fake(IMediationConfig.class, answers, new ArrayList<>()));
        assertEquals("did", flat.get(264101));
        assertEquals("wx", flat.get(264111));
        SparseArray<?> userInfo = (SparseArray<?>) flat.get(264103);
        assertEquals("u1", userInfo.get(265001));
        assertEquals(30, userInfo.get(265004));
        assertNull(MediationConfigParams.toSparseArray(null));
    }

    @Test
    public void managerBridgesAnswerReadinessAndEcpmLists() {
        List<Integer> asked = new ArrayList<>();
        List<Object> kinds = new ArrayList<>();
        RewardManagerBridge reward = new RewardManagerBridge(request -> {
            int code = (Integer) request.get(-99999987);
            asked.add(code);
            kinds.add(request.get(-99999985));
            if (code == 270001) return true;
            if (code == 270003) return Arrays.asList(new SparseArray<>(), new SparseArray<>());
            return null;
        });
        assertTrue(reward.isReady());
        assertEquals(2, reward.getMultiBiddingEcpm().size());
        assertTrue(reward.getCacheList().isEmpty());
        assertNotNull(reward.getBestEcpm());
        reward.destroy();
        assertEquals(Arrays.asList(270001, 270003, 270005, 270004, 270007), asked);
        assertEquals(Arrays.asList(boolean.class, List.class, List.class, Object.class, Void.class), kinds);

        FullScreenManagerBridge fullScreen = new FullScreenManagerBridge(request -> false);
        assertFalse(fullScreen.isReady());
    }

    @Test
    public void resultBuilderCarriesTheOutcomeAndAnEmptyValueSetByDefault() {
        com.bykv.vk.openvk.api.proto.Result result = unnamed.ResultBuilder.create().setSuccess(true).setCode(3).setMessage("m").build();
        assertTrue(result.isSuccess());
        assertEquals(3, result.code());
        assertEquals("m", result.message());
        assertEquals(0, result.values().sparseArray().size());
        assertEquals(-1, unnamed.ResultBuilder.create().build().code());
    }

    @Test
    public void kuaishouRequestAndSigmobStubClient() {
        assertEquals(h_2.AL(), new com.kwad.components.ad.a.b("id", Arrays.asList("a")).getUrl());
        assertEquals(h_2.AK(), new com.kwad.components.ad.a.a_2(new com.kwad.components.core.request.model.a_2()).getUrl());

        StubResponseClient client = new StubResponseClient();
        WebResourceResponse stub = client.shouldInterceptRequest(null, "https://h/mraid.js");
        assertNotNull(stub);
        assertNull(client.shouldInterceptRequest(null, "https://h/page.html"));
    }
}
