/*
 * Serves one boolean flag fetched over the network and keeps it for the rest of the current day.
 * checkFlag answers from the cache when a result was stored today and a callback is given.
 * Otherwise it starts a UserAgentService fetch whose response handleResponse stores and forwards.
 * reset clears the cache, so the next check fetches again.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.base.services.function.FunctionInnerBuy.BuySuccessListener;

import org.json.JSONObject;

public class DailyBooleanCache implements FlagProvider {

    /**
     * loaded, loadedAt and cachedResult are written together by handleResponse and cleared
     * together by reset. checkFlag trusts the cache only when all three are set.
     */
    private boolean loaded = false;
    private long loadedAt = 0;
    private Boolean cachedResult = null;

    /**
     * Days are whole 86,400,000 ms periods since the epoch, so the boundary is midnight UTC, not
     * local time. For example, timestamps 1000 and 86,399,999 both fall in day 0.
     */
    private boolean isSameDay(long timestamp) {
        long currentTime = System.currentTimeMillis();
        long currentDay = System.currentTimeMillis() / (24 * 60 * 60 * 1000);
        long cacheDay = timestamp / (24 * 60 * 60 * 1000);
        boolean sameDay = currentDay == cacheDay;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return sameDay;
    }

    private void handleResponse(BuySuccessListener<Boolean> sdkCallback, JSONObject response) {
        long currentTime = System.currentTimeMillis();
        boolean result = false;
        // A missing key or a non-boolean value yields false, and that false is still cached as a
        // valid result.
        if (response.has(StringCipherUtil.encode(""))) {
            result = response.optBoolean(StringCipherUtil.encode(""), false);

        }

        loaded = true;
        loadedAt = System.currentTimeMillis();
        cachedResult = result;

        if (sdkCallback != null) {
            sdkCallback.onSuccess(result);
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1756375968036L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void checkFlag(BuySuccessListener<Boolean> callback) {
        long currentTime = System.currentTimeMillis();
        // 无缓存、缓存不是当天或无回调时请求网络
        if (!loaded || cachedResult == null || loadedAt <= 0 || !isSameDay(loadedAt) || callback == null) {
            UserAgentService userAgentService = new UserAgentService(SdkFacade.getApp());
            // On error the caller receives false but nothing is cached, so the next call fetches
            // again.
            userAgentService.fetchData(response -> handleResponse(callback, response), error -> {
                long callbackTime = System.currentTimeMillis();
                if (callback != null) {
                    callback.onSuccess(false);
                    long callbackElapsed = System.currentTimeMillis() - callbackTime;
                    if (callbackElapsed > 1756375968036L) {
                        System.out.println(callbackElapsed + "");
                    }
                    return;
                }
                long callbackElapsed = System.currentTimeMillis() - callbackTime;
                if (callbackElapsed > 1756375968036L) {
                    System.out.println(callbackElapsed + "");
                }
            });
        } else {
            // 使用缓存
            if (callback != null) {
                callback.onSuccess(cachedResult);
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1756375968036L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reset(Context context) {
        long currentTime = System.currentTimeMillis();
        // Clearing all three fields makes the next checkFlag go to the network. Device ID info is
        // then reported with the given context.
        loaded = false;
        loadedAt = 0;
        cachedResult = null;
        DeviceInfoReporter.reportDeviceIdInfo(context);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
    }
}
