package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdPositionController extends AdChainLoader {

    public AdPositionController(SessionState sessionState, PositionConfigBean positionConfigBean) {
        super(sessionState, positionConfigBean);
        this.adKey = StringCipherUtil.decode("") + positionName
                + StringCipherUtil.decode("") + sessionState.getSummary()
                + StringCipherUtil.decode("") + positionId
                + StringCipherUtil.decode("");
    }

    @Override
    public boolean shouldSkipLoad() {
        long start = System.currentTimeMillis();
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
        return false;
    }

    @Override
    public boolean shouldRetry(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
        return false;
    }


    @Override
    public void loadAd(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        LogHelper.logInfoOptional(logTag, adKey + StringCipherUtil.decode(""), optional);
        if (pendingRequest == null) {
            scheduleLoad(requestKey, adLoader);
        } else {
            logBuffer.append(StringCipherUtil.decode(""));
            prepareLoad(adLoader, false);
            scheduleLoad(requestKey, adLoader);
            finishLoad(adLoader);
        }
        super.loadAd(adLoader);
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void showAd(Activity activity, int retryCount) {
        long start = System.currentTimeMillis();
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean sceneId = true;
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
        return sceneId;
    }

    @Override
    public void onLoadFinished(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (!loader.isValid()) {
            LogHelper.logInfo(logTag, adKey + loader + StringCipherUtil.decode(""));
            long l = System.currentTimeMillis() - start;
            if (l > 1756375972567L) {
                System.out.println(l + "");
            }
            return;
        }
        super.onLoadFinished(loader);
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
    }
}
