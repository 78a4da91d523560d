package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsLoadManager;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 快手内容页：加载后在容器中展示
 */
public class ContentAdLoader extends KuaishouBiddingAd {

    private KsContentPage contentPage;

    public ContentAdLoader(Context context, AntiAddictionBase source, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 listener, AdViewConfig viewConfig, String sequence) {
        super(context, source, positionConfig, listener, viewConfig, sequence);
    }

    @Override
    public void loadAd() {
        runWhenSdkReady(this::loadContentPage);
    }

    private void loadContentPage() {
        KsAdSDK.getLoadManager().loadContentPage(buildScene().build(), new KsLoadManager.ContentPageListener() {
            @Override
            public void onError(int code, String msg) {
                LogHelper.logError(logTag, StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + msg);
                retryLoad();
                notifyLoadError(code + StringCipherUtil.encode("") + msg);
            }

            @Override
            public void onContentPageLoad(KsContentPage page) {
                contentPage = page;
                contentPage.setPageListener(new KsContentPage.PageListener() {
                    @Override
                    public void onPageEnter() {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onPageLeave() {
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                });
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (contentPage == null || activity == null || params == null || params.getContainer() == null
                || contentPage.getView(activity).getParent() != null) {
            return;
        }
        params.getContainer().addView(contentPage.getView(activity));
    }

    /** A content page tells nothing about an ad. */
    @Override
    public Object getAdData() {
        return null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }
}
