package unnamed.adnet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdListener5;
import unnamed.AdViewConfig;
import unnamed.AntiAddictionBase;
import unnamed.NativeAdData;
import unnamed.PangleInitializer;
import unnamed.SdkFacade;
import unnamed.ValueItem;

/**
 * The set-up the ad-network tests share: the SDK started with {@link #config()}, an activity, a listener that
 * records the loader's events, the position item of an ad id and the steps of loading and showing an ad.
 */
public abstract class AdnetFixture {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final List<String> events = new ArrayList<>();
    protected final AdViewConfig viewConfig = new AdViewConfig();
    protected Activity activity;
    /** Most loaders report a removed view before the close; only the tests that read it record it. */
    protected boolean recordDismissed;
    /** A test that reads no video start turns this off. */
    protected boolean recordVideo = true;

    protected final AdListener5 listener = new AdListener5() {
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onVideoStart() { if (recordVideo) events.add("video"); }
        @Override public void onVideoFinish() { events.add("finished"); }
        @Override public void onRewardFinish() { events.add("rewarded"); }
        @Override public void onAdDismissed() { if (recordDismissed) events.add("dismissed"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdError(ValueItem error) { events.add("error"); }
    };

    @Before
    public void setUpFixture() {
        Utils.init(app);
        SdkFacade.init(app, config());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected AdConfig2 config() {
        return AdConfig2.builder().build();
    }

    /** Starts the CSJ (Pangle) SDK with an app id. */
    protected void startCsj() {
        new PangleInitializer().initialize(app, AdConfig2.builder().setSourceIds("csj-app-1").build(), (ok, msg) -> { });
    }

    /** A network whose SDK needs no start, under its key. */
    protected static AntiAddictionBase network(String key) {
        return new AntiAddictionBase() {
            @Override
            public String getKey() {
                return key;
            }

            @Override
            public void attach(Context context, AdConfig2 adConfig) {
            }
        };
    }

    /** A container shown as the activity's content and set as the position's container. */
    protected FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        viewConfig.setContainer(container);
        return container;
    }

    protected static PositionConfigBean.PositionConfigItem item(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends AdLoader> T load(T loader) {
        loader.load();
        idle();
        return loader;
    }

    protected static <T extends AdLoader> T loaded(T loader) {
        assertTrue(load(loader).isLoaded());
        return loader;
    }

    protected <T extends AdLoader> T loadAndShow(T loader) {
        loaded(loader).show(activity, 0);
        idle();
        return loader;
    }

    protected static void clickLast(ViewGroup group) {
        group.getChildAt(group.getChildCount() - 1).performClick();
    }

    /** Registers a view in the container for the native ad the way a template does, and clicks it. */
    protected void bindAndClick(NativeAdData<?> data, ViewGroup container) {
        View view = new View(activity);
        container.addView(view);
        data.registerClickViews(container, Collections.singletonList(view));
        view.performClick();
    }
}
