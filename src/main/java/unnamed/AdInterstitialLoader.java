package unnamed;

import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A loader whose price comes from a bid the app runs with the network: the bid is requested
 * before the ad is loaded.
 */
public abstract class AdInterstitialLoader extends AdLoader {

    public AdInterstitialLoader(Context context, AntiAddictionBase source, PositionConfigBean.PositionConfigItem item,
                                AdListener5 listener, AdViewConfig params, String sessionId) {
        super(context, source, item, listener, params, sessionId);
        codeId = getAdId();
        appId = adInfo.getAdProductID();
        sceneType = adInfo.getIp();
    }

    /** The network's ad id, its app id, and the address the server bid request names. */
    public String codeId, appId, sceneType;
    /** The preload request's primary ad id and its place in the preload sequence. */
    public String primeRit;
    public int adloadSeq;

    /** The bid's result was handed on (won, or failed and reported). */
    public boolean notified;
    /** The win and loss notice addresses of the bid, and the prices filled into them. */
    public String showUrlTemplate, loadUrlTemplate;
    public double showPrice, loadPrice;
    /** The loader whose load state the loss notice tells. */
    public AdLoader appInfoProvider = this;
    /** The loader's report, which takes what the network tells about the loaded ad. */
    public final AdPosition adInfoHolder = getStatistics();

    /** Requests the bid, then loads the ad at the bid's price. */
    public void startRequest() {
        if (isBidping()) {
            requestBid();
        } else {
            load();
        }
    }

    /** Whether the loader bids before it loads. */
    public boolean isBidping() {
        return false;
    }

    /** Requests the bid; a network that bids answers through {@link #onBidWin} or {@link #reportBidError}. */
    public void requestBid() {
        loadWithoutBidding();
    }

    public void loadWithoutBidding() {
        load();
    }

    /** The price in cents the loader bids with. */
    public int getBidPrice() {
        return (int) Math.round(getPrice() * 100);
    }

    /** The bid is over without a win. */
    public void onBidPending() {
        notified = true;
    }

    /** The bid failed: the load fails with its reason. */
    public void reportBidError(String message) {
        notifyLoadError(message);
    }

    /** The bid was won at the price: its notices are kept and the ad loads. */
    public void onBidWin(String bidResponse, Double winPrice, String winUrl, String lossUrl) {
        notified = true;
        showUrlTemplate = winUrl;
        loadUrlTemplate = lossUrl;
        if (winPrice != null) {
            setEcpm(winPrice);
            showPrice = winPrice;
        }
        load();
    }

    /** Sends the win notice once the ad shows. */
    public void reportShow() {
    }

    /** Sends the loss notice. */
    public void reportLoad() {
    }

    public boolean isAdValid() {
        return isReady();
    }

    /** Copies what the network tells about the loaded ad into {@link #adInfoHolder}. */
    public void applyAdInfo() {
    }

    /** Whether the position bids through the server (its bid type says so). */
    public boolean canRequest() {
        return isServerBidding();
    }

    /** The session the bid request belongs to. */
    public String getBidParams() {
        return getSessionId();
    }

    /** What the network tells about the loaded ad (null before a load). */
    public Object getResultObject() throws Throwable {
        return null;
    }

    /** Sends the notices of the bid's start. */
    public void reportInitUrls() {
    }
}
