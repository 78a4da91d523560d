// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served by any registry): loads the native (feed) and express ads of an ad place: each load answers with one placeholder ad, or with
// "no ad" when the ad place id is empty.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideoOnlyWifi) {
        this(context, adPlaceId);
    }

    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNoAd(-1, "no ad place id", null);
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(adPlaceId)));
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNoAd(-1, "no ad place id", null);
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new PlaceholderExpress(context)));
        });
    }

    public interface FeedAdListener {
        void onLpClosed();

        void onNativeFail(int code, String message, NativeResponse response);

        void onNativeLoad(List<NativeResponse> list);

        void onNoAd(int code, String message, NativeResponse response);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    public interface ExpressAdListener {
        void onLpClosed();

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNativeLoad(List<ExpressResponse> list);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    /** An express ad whose view is a plain grey box: exposed once attached, clicked by a tap. */
    private static final class PlaceholderExpress implements ExpressResponse {
        private final Context context;
        private ExpressInteractionListener interactionListener;
        private View view;

        PlaceholderExpress(Context context) {
            this.context = context;
        }

        @Override
        public String getPECPM() {
            return "";
        }

        @Override
        public String getECPMLevel() {
            return "";
        }

        @Override
        public int getStyleType() {
            return 0;
        }

        @Override
        public boolean isAdAvailable() {
            return view != null;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void bindInteractionActivity(Activity activity) {
        }

        @Override
        public void setInteractionListener(ExpressInteractionListener listener) {
            interactionListener = listener;
        }

        @Override
        public void setAdDislikeListener(ExpressDislikeListener listener) {
        }

        @Override
        public void setAdCloseListener(ExpressCloseListener listener) {
        }

        @Override
        public void render() {
            view = new View(context);
            view.setBackgroundColor(Color.LTGRAY);
            view.setOnClickListener(v -> {
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdExposed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            if (interactionListener != null) {
                interactionListener.onAdRenderSuccess(view, 0f, 0f);
            }
        }

        @Override
        public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
            BiddingReports.accept(params, listener);
        }

        @Override
        public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
            BiddingReports.accept(params, listener);
        }
    }
}
