/*
 * Binds native ad data to a view and uses the close button as a dismiss control. When data is set
 * and the button exists, the button is shown and a click handler is attached. A click removes the
 * ad container from its parent, and also removes that parent when its class name matches one of
 * four encoded names. It then calls the ad listener's onAdClosed and reports the click to Sensors
 * Data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 原生广告处理类
 */
public abstract class NativeAdHolder extends BaseNativeAdView {

    public NativeAdHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void setNativeDate(NativeAdData<?> ad) {
        long $st = System.currentTimeMillis();

        super.setNativeDate(ad);

        View adView = getCloseButton();
        // The button is wired only when both the ad and the button exist; otherwise it keeps its
        // current visibility and listener.
        if (ad != null && adView != null) {
            adView.setVisibility(View.VISIBLE);
            adView.setOnClickListener(view -> NativeAdHolder.this.onAdClicked(ad, view));
        }

        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972708L) {
            System.out.println($et + "");
        }
    }

    @SensorsDataInstrumented
    private void onAdClicked(final NativeAdData ad, View adView) {
        long $st = System.currentTimeMillis();

        // Detach errors for the parent are swallowed, so the container is still detached and the
        // listener is still called.
        ViewGroup vg = (ViewGroup) container.getParent();
        if (vg != null) {
            try {
                String vgId = vg.getClass().getName();
                if (StringCipherUtil.encode("").equals(vgId)
                        || StringCipherUtil.encode("").equals(vgId)
                        || StringCipherUtil.encode("").equals(vgId)
                        || StringCipherUtil.encode("").equals(vgId)) {
                    ViewUtils.detachFromParent(vg);
                }
            } catch (Exception e) {
            }
        }
        // A failure here is ignored, so onAdClosed still runs.
        try {
            ViewUtils.detachFromParent(container);
        } catch (Exception e) {
        }
        AdListener5 lsr = ad.getListener();
        if (lsr != null) {
            lsr.onAdClosed();
        }
        // Reports the click to Sensors Data auto-tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(adView);

        long $et = System.currentTimeMillis() - $st;
        if ($et > 1756375972708L) {
            System.out.println($et + "");
        }
    }

}
