package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests sent to the backend through {@link ApiClient}.
 */
public class ApiRequests extends ApiClient {

    public ApiRequests(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long _t = System.currentTimeMillis();
        String _r = StringCipherUtil.encode("");
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1756375972677L) {
            // Performance log
            System.out.println(_e + "");
        }
        return _r;
    }

    /**
     * Sends the given status value; the result is only logged.
     */
    public void sendStatus(int status) {
        long _t = System.currentTimeMillis();
        String url = buildUrl(StringCipherUtil.encode(""));

        try {
            JSONObject params = new JSONObject();
            params.put(StringCipherUtil.encode(""), status);

            ApiRequest request = getStore()
                    .setUrl(url)
                    .setParams(params)
                    .setListener((JSONObject response) -> {
                        long _t1 = System.currentTimeMillis();
                        LogHelper.logDebug(StringCipherUtil.encode(""),
                                StringCipherUtil.encode(""));
                        long _e = System.currentTimeMillis() - _t1;
                        if (_e > 1756375972677L) {
                            // Performance log
                            System.out.println(_e + "");
                        }
                    })
                    .setErrorListener((VolleyError error) -> {
                        long _t1 = System.currentTimeMillis();
                        LogHelper.logDebug(StringCipherUtil.encode(""),
                                StringCipherUtil.encode("") + error.getMessage());
                        long _e = System.currentTimeMillis() - _t1;
                        if (_e > 1756375972677L) {
                            // Performance log
                            System.out.println(_e + "");
                        }
                    })
                    .setRetryCount(1)
                    .build2();

            request.sendAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1756375972677L) {
            // Performance log
            System.out.println(_e + "");
        }
    }

    /**
     * Sends a report for the given action and value; the outcome is passed on to
     * {@link StatsReporter2}.
     */
    public void sendReport(int action, String emailHash) {
        long _t = System.currentTimeMillis();
        String url = buildUrl(StringCipherUtil.encode(""));

        try {
            JSONObject params = new JSONObject();
            params.put(StringCipherUtil.encode(""), action);
            params.put(StringCipherUtil.encode(""), emailHash);

            ApiRequest request = getStore()
                    .setUrl(url)
                    .setParams(params)
                    .setListener((JSONObject response) -> {
                        long _t1 = System.currentTimeMillis();
                        LogHelper.logDebug(StringCipherUtil.encode(""),
                                StringCipherUtil.encode("") + action
                                        + StringCipherUtil.encode("") + emailHash
                                        + StringCipherUtil.encode(""));
                        StatsReporter2.reportResult(action, emailHash, false, true);
                        long _e = System.currentTimeMillis() - _t1;
                        if (_e > 1756375972677L) {
                            // Performance log
                            System.out.println(_e + "");
                        }
                    })
                    .setErrorListener((VolleyError error) -> {
                        long _t1 = System.currentTimeMillis();
                        LogHelper.logDebug(StringCipherUtil.encode(""),
                                StringCipherUtil.encode("") + error.getMessage());
                        StatsReporter2.reportResult(action, emailHash, false, false);
                        long _e = System.currentTimeMillis() - _t1;
                        if (_e > 1756375972677L) {
                            // Performance log
                            System.out.println(_e + "");
                        }
                    })
                    .setRetryCount(1)
                    .build2();

            request.sendAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1756375972677L) {
            // Performance log
            System.out.println(_e + "");
        }
    }

    /**
     * Uploads device details; the response goes to the given listeners.
     */
    public void uploadDeviceInfo(Callbacks.ResponseListener<JSONObject> listener,
                                 Callbacks.ErrorListener errorListener) {
        long _t = System.currentTimeMillis();
        String url = buildUrl(StringCipherUtil.encode(""));

        try {
            JSONObject params = new JSONObject();

            String userAgent = DeviceInfo2.getUserAgent();
            String deviceInfo = DeviceInfo2.getSystemInfo();

            if (!TextUtils.isEmpty(userAgent)) {
                params.put(StringCipherUtil.encode(""), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(deviceInfo)) {
                params.put(StringCipherUtil.encode(""), URLEncoder.encode(deviceInfo));
            }

            long installTime = AppInfoUtils.getFirstInstallTime(context);
            params.put(StringCipherUtil.encode(""), installTime);

            params.put(StringCipherUtil.encode(""), DeviceInfo2.isSecureFlagSetAlt(context));

            params.put(StringCipherUtil.encode(""), DeviceInfo2.isSecureFlagSet(context));

            String sdkVersion = SdkInfo.getVersion();
            params.put(StringCipherUtil.encode(""), sdkVersion);

            // Added only when the access check fails
            if (!ChannelCheck.ChannelGuard.checkAccess()) {
                String cscId = DeviceInfo2.isSimReady();
                params.put(StringCipherUtil.encode(""), cscId);
            }

            // Added only when the strict check fails and a key is present
            if (!ChannelCheck.ChannelGuard.checkStrict()) {
                String storeIdStr = ConfigManager.getInstance().getActiveKey();
                if (!TextUtils.isEmpty(storeIdStr)) {
                    JSONArray storeIdArray = new JSONArray();
                    storeIdArray.put(storeIdStr);
                    params.put(StringCipherUtil.encode(""), storeIdArray);
                }
            }

            if (LogHelper.isEnabled()) {
                LogHelper.logDebugLeveled(StringCipherUtil.encode(""),
                        StringCipherUtil.encode("") + params.toString(), android.util.Log.VERBOSE);
            }

            ApiRequest request = ApiRequest2.newBuilder(context)
                    .setUrl(url)
                    .setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .build2();

            request.sendAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1756375972677L) {
            // Performance log
            System.out.println(_e + "");
        }
    }

    @Override
    public String buildUrl(String path) {
        long _t = System.currentTimeMillis();

        String channelKey = DeviceInfoHelper.getChannelKey();

        String _r = DeviceInfoHelper.buildSignature(channelKey, getBaseUrl(), path);
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1756375972677L) {
            // Performance log
            System.out.println(_e + "");
        }
        return _r;
    }
}
