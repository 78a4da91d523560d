package unnamed.admediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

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
import unnamed.AdViewConfig;
import unnamed.AntiAddictionBase;
import unnamed.RewardVideoAdWrapper;
import unnamed.SdkFacade;

/**
 * The Baidu reward video adapter loads through the Baidu SDK (its stand-in in stubs/) and passes
 * the SDK's callbacks on as the loader's events; a placement the SDK can't fill fails the load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmediationBaiduAdapterTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        SdkFacade.init(RuntimeEnvironment.getApplication(), AdConfig2.builder().build());
    }

    private RewardVideoAdWrapper adapter(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        AntiAddictionBase baidu = new AntiAddictionBase() {
            @Override
            public String getKey() {
                return "BAIDU";
            }

            @Override
            public void attach(Context context, AdConfig2 adConfig) {
            }
        };
        return new RewardVideoAdWrapper(RuntimeEnvironment.getApplication(), baidu, item, new AdListener5() {
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onVideoFinish() { events.add("finished"); }
            @Override public void onAdClosed() { events.add("closed"); }
        }, new AdViewConfig(), "p1");
    }

    @Test
    public void loadsThroughTheSdkAndShows() {
        RewardVideoAdWrapper adapter = adapter("baidu-reward-1");
        adapter.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isLoaded());

        adapter.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        assertEquals("[showed, finished, closed]", events.toString());
    }

    @Test
    public void rewardVideoIsReportedAsRewardVideo() {
        RewardVideoAdWrapper adapter = adapter("baidu-reward-3");
        adapter.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSourceType.REWARD_VIDEO, adapter.getAdConfig().getSourceType());
    }

    @Test
    public void placementTheSdkCannotFillFailsTheLoad() {
        RewardVideoAdWrapper adapter = adapter("");
        adapter.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isLoadFailed());
        assertEquals("[]", events.toString());
    }
}
