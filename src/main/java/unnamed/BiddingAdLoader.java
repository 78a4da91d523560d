/*
 * Extends the generic ad loader with Baidu SDK price bidding: it turns the price reported for a
 * loaded ad into an internal price, and after an auction it reports the result back to the Baidu
 * ad object. updatePrice first tries to decrypt an AES-encrypted price and falls back to a plain
 * one, and the parsed value is kept in a private sentinel-coded field that getPriceStatus reads.
 * onBiddingSuccess and onBiddingFail build ordered parameter maps from this loader's and the rival
 * loader's prices, then dispatch them by runtime type to the matching SDK call. Subclasses supply
 * the ad object through getAd, and optionally the raw object through getRawAd, whose fields
 * reportBiddingInfo reads by reflection.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import androidx.collection.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 百度广告竞价加载基类
 */
public abstract class BiddingAdLoader extends AdLoader {
    /**
     * Sentinel meaning no price has been parsed yet. Double.MIN_VALUE is the smallest positive
     * double, not a negative number, so it cannot collide with the two negative codes below;
     * getPriceStatus checks for it by exact equality.
     */
    private static final double MIN_VALUE_PRICE = Double.MIN_VALUE;

    /**
     * Stored by parsePrice when the price string is null or empty.
     */
    private static final double INVALID_PRICE = -1d;

    /**
     * Stored by parsePrice when the string is present but Double.parseDouble rejects it.
     */
    private static final double PARSE_ERROR_PRICE = -2d;

    /**
     * Starts at the "not parsed" sentinel, so getPriceStatus can tell a loader that never received
     * a price from one that did.
     */
    private double price = MIN_VALUE_PRICE;

    public BiddingAdLoader(
            Context context,
            AntiAddictionBase requestParams,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener5 adListener,
            AdViewConfig adViewConfig,
            String positionKey) {
        super(context, requestParams, positionConfig, adListener, adViewConfig, positionKey);
    }

    /**
     * Reports a lost auction to the Baidu ad object. It does nothing when getAd returns null, and
     * the SDK callback only writes a debug log.
     */
    @Override
    public void onBiddingFail(AdLoader winAdLoader) {
        super.onBiddingFail(winAdLoader);
        Object object = getAd();
        if (object == null) {
            return;
        }
        // The map carries the price status, the winner's eCPM and platform code, a timestamp and
        // fixed codes; see buildFailParams.
        LinkedHashMap<String, Object> param = buildFailParams(null != winAdLoader ? winAdLoader : null);
        if (SdkFacade.isDebugMode()) {
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getAdInfo().getKey()
                    + StringCipherUtil.encode("") + getSlotId() + StringCipherUtil.encode("") + param.toString());
        }

        if (param.get(StringCipherUtil.encode("")) != null) {
            String winEcpmObj = String.valueOf(param.get(StringCipherUtil.encode("")));

        }

        BiddingListener biddingListener = (code, message, result) ->
                logBiddingFailure(code, message, result);
        // Only the six SDK types below accept bidding results; any other object is logged as an
        // error and gets no report. Exceptions thrown by the SDK calls are caught and ignored.
        try {
            if (object instanceof SplashAd) {
                ((SplashAd) object).biddingFail(param, biddingListener);
            } else if (object instanceof NativeResponse) {
                ((NativeResponse) object).biddingFail(param, biddingListener);
            } else if (object instanceof ExpressResponse) {
                ((ExpressResponse) object).biddingFail(param, biddingListener);
            } else if (object instanceof RewardVideoAd) {
                ((RewardVideoAd) object).biddingFail(param, biddingListener);
            } else if (object instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) object).biddingFail(param, biddingListener);
            } else if (object instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) object).biddingFail(param, biddingListener);
            } else {
                LogHelper.logError(logTag, StringCipherUtil.encode("") + object);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * 竞胜方平台编号，无竞胜方或平台未知时为 10
     */
    private int getStatusCode(AdLoader winAdLoader) {
        // Default code used when there is no winner or its platform key matches none of the keys
        // below; the first key that matches sets the code.
        int winSdkAd = 10;
        if (null != winAdLoader) {
            String sdkAdPlatform = winAdLoader.getAdInfo().getKey();
            if (StringCipherUtil.encode("").equals(sdkAdPlatform)) {
                winSdkAd = 1;
            } else if (StringCipherUtil.encode("").equals(sdkAdPlatform)) {
                winSdkAd = 2;
            } else if (StringCipherUtil.encode("").equals(sdkAdPlatform)) {
                winSdkAd = 3;
            } else if (StringCipherUtil.encode("").equals(sdkAdPlatform)) {
                winSdkAd = 4;
            } else if (StringCipherUtil.encode("").equals(sdkAdPlatform)) {
                winSdkAd = 5;
            } else if (StringCipherUtil.encode("").equals(sdkAdPlatform)) {
                winSdkAd = 9;
            }
        }
        return winSdkAd;
    }

    /**
     * Callback body for the SDK's bidding-failure acknowledgement; it only logs, and only in debug
     * mode.
     */
    private void logBiddingFailure(boolean code, String message, HashMap result) {
        if (SdkFacade.isDebugMode()) {
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getAdInfo().getKey() + StringCipherUtil.encode("") + getSlotId() + StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + message);
        }
    }

    /**
     * Converts a price string into the stored price and returns it. For example, "1234" parses to
     * 1234 and is stored as 12.34 after the division by 100. Null or empty input stores -1, and
     * unparsable input stores -2 without the division.
     */
    private double parsePrice(@Nullable String priceStr) {
        if (null == priceStr || priceStr.isEmpty()) {
            this.price = INVALID_PRICE;
            return this.price;
        }
        double price = PARSE_ERROR_PRICE;
        try {
            price = Double.parseDouble(priceStr);
            this.price = price / 100;
        } catch (Exception e) {
            this.price = price;
        }
        return this.price;
    }

    /**
     * Computes the eCPM to report on a win: this loader's price, floored at 0, in hundredths,
     * truncated to an int.
     */
    public int computeEcpm(AdLoader loser) {
        double price = Math.max(getPrice(), 0);
        int ecpm = 0;
        if (null != loser) {
            double cpmDifference = 1;

            price = Math.min(price, BigDecimal.valueOf(loser.getPrice()).add(BigDecimal.valueOf(cpmDifference)).doubleValue());
            ecpm = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(100.0)).intValue();
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getAdInfo().getKey() + StringCipherUtil.encode("") + getSlotId() + StringCipherUtil.encode("") + ecpm + StringCipherUtil.encode("") + loser.getPrice());
        } else {
            // Without a rival, no cap applies, so a price of 12.34 becomes 1234.
            ecpm = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(100.0)).intValue();
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getAdInfo().getKey() + StringCipherUtil.encode("") + getSlotId() + StringCipherUtil.encode("") + ecpm + StringCipherUtil.encode(""));
        }
        return ecpm;
    }

    /**
     * Reads creative details from the raw ad by reflection and stores them in AdInfoHolder. The
     * holder setters run even when reflection fails, so they may receive null values.
     */
    @Override
    public void reportBiddingInfo() {
        String title = null;
        String description = null;
        String imagePath = null;
        String iconPath = null;
        String brandName = null;
        try {
            // The base getRawAd returns null, which leaves every value null unless a subclass
            // overrides it.
            Object adObject = getRawAd();
            if (adObject != null) {
                ReflectUtils reflectUtils = ReflectUtils.reflect(adObject);

                // All field reads come before any local is assigned, so if any one lookup throws,
                // every detail stays null.
                Object brandObj = reflectUtils.field(StringCipherUtil.encode("")).get();
                Object iconObj = reflectUtils.field(StringCipherUtil.encode("")).get();
                Object descriptionObj = reflectUtils.field(StringCipherUtil.encode("")).get();
                Object imageObj = reflectUtils.field(StringCipherUtil.encode("")).get();
                Object titleObj = reflectUtils.field(StringCipherUtil.encode("")).get();
                Object adTextObj = reflectUtils.field(StringCipherUtil.encode("")).get();
                reflectUtils.field(StringCipherUtil.encode("")).get();

                // Values that are not Strings, including missing ones, are stored as null.
                brandName = brandObj instanceof String ? (String) brandObj : null;
                iconPath = iconObj instanceof String ? (String) iconObj : null;
                description = descriptionObj instanceof String ? (String) descriptionObj : null;
                imagePath = imageObj instanceof String ? (String) imageObj : null;
                if (titleObj instanceof String) {
                    title = (String) titleObj;
                }

                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + brandName + StringCipherUtil.encode("") + iconPath +
                        StringCipherUtil.encode("") + description + StringCipherUtil.encode("") + imagePath +
                        StringCipherUtil.encode("") + title + StringCipherUtil.encode("") + adTextObj);
            }
        } catch (Throwable e) {
            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
        }

        // These run on every path, so details left over from an earlier ad are overwritten, with
        // null if nothing was read.
        AdInfoHolder.setDescription(description);
        AdInfoHolder.setTitle(title);
        AdInfoHolder.setImageUrl(imagePath);
        AdInfoHolder.setIconUrl(iconPath);
        AdInfoHolder.setBrand(brandName);
    }

    /**
     * Returns the Baidu SDK object that receives bidding results; a null return makes both bidding
     * callbacks do nothing.
     */
    public abstract Object getAd();

    /**
     * Hook for subclasses to expose the object whose fields reportBiddingInfo reads; it may throw,
     * and reportBiddingInfo catches the throw.
     */
    public Object getRawAd() throws Throwable {
        return null;
    }

    /**
     * Reports a won auction to the Baidu ad object, using the same type dispatch as onBiddingFail
     * but with buildSuccessParams. It returns early when getAd gives null.
     */
    @Override
    public void onBiddingSuccess(AdLoader loser) {
        super.onBiddingSuccess(loser);
        Object object = getAd();
        if (object == null) {
            return;
        }
        LinkedHashMap<String, Object> param = buildSuccessParams(null != loser ? loser : null);
        if (SdkFacade.isDebugMode()) {
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getAdInfo().getKey() + StringCipherUtil.encode("") + getSlotId() + StringCipherUtil.encode("") + param.toString());
        }

        if (param.get(StringCipherUtil.encode("")) != null) {
            String winEcpmObj = String.valueOf(param.get(StringCipherUtil.encode("")));

        }

        BiddingListener biddingListener = (code, message, result) -> logBiddingSuccess(code, message, result);
        try {
            if (object instanceof SplashAd) {
                ((SplashAd) object).biddingSuccess(param, biddingListener);
            } else if (object instanceof NativeResponse) {
                ((NativeResponse) object).biddingSuccess(param, biddingListener);
            } else if (object instanceof ExpressResponse) {
                ((ExpressResponse) object).biddingSuccess(param, biddingListener);
            } else if (object instanceof RewardVideoAd) {
                ((RewardVideoAd) object).biddingSuccess(param, biddingListener);
            } else if (object instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) object).biddingSuccess(param, biddingListener);
            } else if (object instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) object).biddingSuccess(param, biddingListener);
            } else {
                LogHelper.logError(logTag, StringCipherUtil.encode("") + object);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Callback body for the SDK's bidding-success acknowledgement; it only logs, and only in debug
     * mode.
     */
    private void logBiddingSuccess(boolean code, String message, HashMap result) {
        if (SdkFacade.isDebugMode()) {
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getAdInfo().getKey() + StringCipherUtil.encode("") + getSlotId() + StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + message);
        }
    }

    /**
     * Builds the win report. A LinkedHashMap keeps the keys in insertion order, so the order of
     * the puts is the order the SDK receives.
     */
    public LinkedHashMap<String, Object> buildSuccessParams(AdLoader loser) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        int ecpm = computeEcpm(loser);

        param.put(StringCipherUtil.encode(""), ecpm);
        param.put(StringCipherUtil.encode(""), getStatusCode(loser));
        // The timestamp is in seconds, cast to int.
        param.put(StringCipherUtil.encode(""), (int) (System.currentTimeMillis() / 1000));

        if (null != loser) {
            // The code is 3 when the runner-up is itself a bidding loader, 1 when it is not, and 4
            // when there is no runner-up.
            param.put(StringCipherUtil.encode(""), loser.isBiddingLoader() ? 3 : 1);
        } else {
            param.put(StringCipherUtil.encode(""), 4);
        }
        return param;
    }

    /**
     * Builds the loss report from this loader's price status and, when present, the winner's
     * details.
     */
    public LinkedHashMap<String, Object> buildFailParams(AdLoader winAdLoader) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        String priceStatus = getPriceStatus();
        param.put(StringCipherUtil.encode(""), priceStatus);

        if (null != winAdLoader) {
            // The winner's price is sent in hundredths and truncated; for example, 10.5 becomes
            // 1050. This entry is left out when there is no winner.
            int winEcpm = BigDecimal.valueOf(winAdLoader.getPrice()).multiply(BigDecimal.valueOf(100.0)).intValue();
            param.put(StringCipherUtil.encode(""), winEcpm);
        }
        int statusCode = getStatusCode(winAdLoader);
        param.put(StringCipherUtil.encode(""), statusCode);
        param.put(StringCipherUtil.encode(""), (int) (System.currentTimeMillis() / 1000));

        if (null != winAdLoader) {
            // Same mapping as in buildSuccessParams: 3 for a bidding winner, 1 for any other
            // winner, 4 for no winner.
            param.put(StringCipherUtil.encode(""), winAdLoader.isBiddingLoader() ? 3 : 1);
        } else {
            param.put(StringCipherUtil.encode(""), 4);
        }
        param.put(StringCipherUtil.encode(""), 2);
        param.put(StringCipherUtil.encode(""), 2);

        // The ad-result entry is added only when the selector returns a non-null value.
        String adResult = AdResultSelector.selectAdResult(winAdLoader);
        if (null != adResult) {
            param.put(StringCipherUtil.encode(""), adResult);
        }
        return param;
    }

    /**
     * Forwards a load failure to the listener, wrapped with its code and message; it does nothing
     * if no listener is set.
     */
    public void notifyAdFailed(int code, String message) {
        AdListener5 listener = adListener;
        if (listener != null) {
            listener.onLoadFailed(new ValueItem(code, message));
        }
    }

    /**
     * Derives a status string from the private price field. An empty input (-1) and a never-set
     * price give separate answers, and the never-set case also depends on isFinished. A parse
     * failure (-2) and a valid price both take the last branch.
     */
    public final String getPriceStatus() {
        String priceStatus;
        if (price == INVALID_PRICE) {
            priceStatus = StringCipherUtil.encode("");
        } else if (price == MIN_VALUE_PRICE) {
            if (isFinished()) {
                priceStatus = StringCipherUtil.encode("");
            } else {
                priceStatus = StringCipherUtil.encode("");
            }

        } else {
            priceStatus = StringCipherUtil.encode("");
        }
        return priceStatus;
    }

    /**
     * Builds a text dump of the object's class name and of every field declared directly on its
     * runtime class; inherited fields are not listed. A null argument throws NullPointerException
     * at getClass.
     */
    public String dumpObject(Object o) {
        Class clz = o.getClass();
        String name = clz.getName();
        StringBuilder sb = new StringBuilder();
        String lineSeparator = System.getProperty(StringCipherUtil.encode(""));
        sb.append(name + StringCipherUtil.encode(""));
        sb.append(lineSeparator);

        Field[] declaredFields = clz.getDeclaredFields();
        for (Field field : declaredFields) {
            // Needed to read private fields; a field that still cannot be read prints as null.
            field.setAccessible(true);
            sb.append("  " + field.getName() + StringCipherUtil.encode(""));
            Object val = null;
            try {
                val = field.get(o);
            } catch (IllegalAccessException e) {
            }
            sb.append(val + lineSeparator);
        }
        sb.append(StringCipherUtil.encode(""));
        return sb.toString();
    }

    /**
     * Sets the price only when the loader reports status 5; in any other state it returns without
     * changing anything. The decrypted encrypted price is preferred, and the plain price is used
     * when decryption yields null or an empty string.
     */
    public final void updatePrice(String priceEp, String priceCp) {
        if (!isFinished()) {

            return;
        }
        String decryptOriPrice = decryptPrice(priceEp);
        double mPrice = parsePrice(TextUtils.isEmpty(decryptOriPrice) ? priceCp : decryptOriPrice);
        setPrice(mPrice);

        if (SdkFacade.isDebugMode()) {
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getAdInfo().getKey() + StringCipherUtil.encode("") + getSlotId() + StringCipherUtil.encode("") + String.valueOf(priceCp) + StringCipherUtil.encode("") + priceEp + StringCipherUtil.encode("") + decryptOriPrice + StringCipherUtil.encode("") + mPrice);
        }
    }

    /**
     * Decrypts an encrypted price with the AES key from the SDK config. It returns null for empty
     * input, a missing key, API levels below 26 (java.util.Base64 needs API 26), or any decryption
     * error.
     */
    private String decryptPrice(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            return null;
        }
        String serverKey = SdkFacade.getConfig() != null ? SdkFacade.getConfig().getAesKey() : null;

        if (TextUtils.isEmpty(serverKey)) {
            return null;
        }

        if (serverKey != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (SdkFacade.isDebugMode()) {
                LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getAdInfo().getKey() + StringCipherUtil.encode("") + getSlotId() + StringCipherUtil.encode("") + priceStr);
            }
            try {
                // 前 16 字节为 IV，其余为密文
                byte[] data = Base64.getUrlDecoder().decode(priceStr);
                byte[] iv = Arrays.copyOfRange(data, 0, 16);
                byte[] encryptedData = Arrays.copyOfRange(data, 16, data.length);

                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                SecretKeySpec keySpec = new SecretKeySpec(serverKey.getBytes(StringCipherUtil.encode("")), StringCipherUtil.encode(""));
                Cipher cipher = Cipher.getInstance(StringCipherUtil.encode(""));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
                byte[] decryptedBytes = cipher.doFinal(encryptedData);
                // Decodes the bytes with the platform's default charset.
                return new String(decryptedBytes);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * The loader counts as finished only when getStatus returns exactly 5. This value gates
     * updatePrice and the request extras.
     */
    public final boolean isFinished() {
        boolean res = getStatus() == 5;

        return res;
    }

    /**
     * Always enables bidding for every subclass that does not override it.
     */
    @Override
    public boolean isBiddingEnabled() {
        boolean res = true;

        return res;
    }

    /**
     * Creates a Baidu request builder and adds four custom extension entries fetched for this
     * session and finished state.
     */
    public RequestParameters.Builder buildRequestParameters() {
        RequestParameters.Builder tPa = new RequestParameters.Builder();
        ArrayMap<String, String> cpuExtras = AdRequestExtras.getInstance().getRequestExtras(sessionId, isFinished());
        LogHelper.logVerbose(logTag,
                StringCipherUtil.encode("")
                        + sessionId
                        + StringCipherUtil.encode("")
                        + isFinished()
                        + StringCipherUtil.encode("")
                        + getSlotId()
                        + StringCipherUtil.encode("") + (cpuExtras != null ? cpuExtras.toString() : ""));
        // When no extras are returned, the builder goes back with no custom entries and the
        // request info in AdInfoHolder is left unchanged.
        if (cpuExtras != null) {
            tPa.addCustExt(StringCipherUtil.encode(""), cpuExtras.get(StringCipherUtil.encode("")))
                    .addCustExt(StringCipherUtil.encode(""), cpuExtras.get(StringCipherUtil.encode("")))
                    .addCustExt(StringCipherUtil.encode(""), cpuExtras.get(StringCipherUtil.encode("")))
                    .addCustExt(StringCipherUtil.encode(""), cpuExtras.get(StringCipherUtil.encode("")))
            ;
            AdInfoHolder.setRequestInfo(cpuExtras.toString());
        }
        return tPa;
    }
}
