/*
 * Builds a server-side bid request from app, device and network details, sends it through the
 * ApiRequest2 builder, and reports the outcome through a ResultCallback5. A successful response is
 * parsed by a TaskExecutor task and then passed to onSuccess on the main thread via
 * MainThreadPoster. An error goes straight to onFail. One shared instance comes from
 * InstanceHolder, and each method prints its elapsed milliseconds only when they exceed
 * BLOCK_TIMEOUT_MS.
 */
package unnamed;

import static com.blankj.utilcode.util.NetworkUtils.NetworkType.NETWORK_2G;
import static com.blankj.utilcode.util.NetworkUtils.NetworkType.NETWORK_3G;
import static com.blankj.utilcode.util.NetworkUtils.NetworkType.NETWORK_4G;
import static com.blankj.utilcode.util.NetworkUtils.NetworkType.NETWORK_ETHERNET;
import static com.blankj.utilcode.util.NetworkUtils.NetworkType.NETWORK_WIFI;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adsource.sigmobsource.bidding.entry.S2SRequest;
import com.yao.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class S2SBiddingClient extends ApiClient {

    /**
     * Threshold for the timing checks; exceeding it only prints the elapsed time and never alters
     * a result.
     */
    private static final long BLOCK_TIMEOUT_MS = 1756375970239L;

    /**
     * Tries AppUtils first and falls back to the package manager's label only when that gives null
     * or empty; each step swallows its exceptions, so if both throw the result is the empty
     * string.
     */
    private String getAppLabel(Context context) {
        long start = System.currentTimeMillis();
        String appName = "";

        try {
            appName = AppUtils.getAppName();
        } catch (Exception e) {
        }

        try {
            if (TextUtils.isEmpty(appName)) {
                ApplicationInfo info = context.getApplicationInfo();
                appName = info.loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignore) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > BLOCK_TIMEOUT_MS) {
            System.out.println(elapsed + "");
        }
        return appName;
    }

    /**
     * Private, so instances come only from InstanceHolder; the application object is fetched from
     * SdkFacade when the holder is first initialized.
     */
    private S2SBiddingClient() {
        super(SdkFacade.getApp());
    }

    /**
     * Maps the network type to a numeric code: ethernet 101, wifi 100, 2G 2, 3G 3, 4G 4; any other
     * type, or an exception, leaves 0.
     */
    private int getConnectionType() {
        long start = System.currentTimeMillis();
        int connectionType = 0;
        try {
            NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NETWORK_ETHERNET) {
                connectionType = 101;
            } else if (networkType == NETWORK_WIFI) {
                connectionType = 100;
            } else if (networkType == NETWORK_2G) {
                connectionType = 2;
            } else if (networkType == NETWORK_3G) {
                connectionType = 3;
            } else if (networkType == NETWORK_4G) {
                connectionType = 4;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > BLOCK_TIMEOUT_MS) {
            System.out.println(elapsed + "");
        }
        return connectionType;
    }

    /**
     * Annotated for worker threads, since it collects device details synchronously. onSuccess runs
     * on the main thread, while onFail runs on whatever thread calls the error listener.
     */
    @WorkerThread
    public final void requestBid(String appId, String slotId, String sdkToken,
                                 String sessionId,
                                 ResultCallback5<S2SResultResponse> callback) {
        long start = System.currentTimeMillis();
        S2SRequest bidRequest = new S2SRequest();
        S2SRequest.Imp imp = new S2SRequest.Imp();
        // A single impression is sent, carrying the slot id as its placement id.
        imp.placementid = slotId;
        imp.displaymanager = StringCipherUtil.encode("");
        imp.displaymanagerver = StringCipherUtil.encode("");
        imp.bidfloorcur = StringCipherUtil.encode("");
        List<S2SRequest.Imp> impList = new ArrayList<>();
        impList.add(imp);
        bidRequest.imp = impList;

        S2SRequest.App app = new S2SRequest.App();
        app.id = appId;
        app.ver = AppUtils.getAppVersionName();
        app.bundle = AppUtils.getAppPackageName();
        app.orientation = 1;
        // context is the one held by ApiClient.
        app.name = getAppLabel(context);
        bidRequest.app = app;

        S2SRequest.Device device = new S2SRequest.Device();
        device.ua = DeviceInfo2.getUserAgent();
        device.devicetype = 1;
        device.brand = Build.BRAND;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringCipherUtil.encode("");
        device.osv = Build.VERSION.RELEASE;
        // h uses the screen height and w the app screen width, while screenheight and scrennwidth
        // below use the full screen size.
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        device.language = StringCipherUtil.encode("");
        // Map the SIM operator name to its MCC/MNC code
        String op = PhoneUtils.getSimOperatorByMnc();
        // Each branch checks the hash first and then confirms with equals, so a matching hash
        // alone never selects a branch; when none matches, mccmnc keeps the default value
        // S2SRequest.Device gives it.
        int opHash = op.hashCode();
        if (opHash == 618558396 && op.equals(StringCipherUtil.encode(""))) {
            device.mccmnc = StringCipherUtil.encode("");
        } else if (opHash == 618596989 && op.equals(StringCipherUtil.encode(""))) {
            device.mccmnc = StringCipherUtil.encode("");
        } else if (opHash == 618663094 && op.equals(StringCipherUtil.encode(""))) {
            device.mccmnc = StringCipherUtil.encode("");
        }
        device.connectiontype = getConnectionType();

        device.imei = DeviceInfo2.getImei(SdkFacade.getApp());

        // Each identifier is sent alongside its MD5 form from AdTokenFormatter.
        device.imeimd5 = AdTokenFormatter.md5(device.imei);
        device.oaid = SdkFacade.getSessionHolder().getOaid();
        device.oaidmd5 = AdTokenFormatter.md5(device.oaid);
        device.dpid = DeviceInfo2.getDeviceId(SdkFacade.getApp());
        device.dpidmd5 = AdTokenFormatter.md5(device.dpid);
        device.screenheight = ScreenUtils.getScreenHeight();
        device.scrennwidth = ScreenUtils.getScreenWidth();
        bidRequest.device = device;
        bidRequest.sdkToken = sdkToken;
        bidRequest.sessionId = sessionId;

        // The string built here is passed to setUrl as the request URL.
        String signature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getAuthState(), StringCipherUtil.encode(""),
                StringCipherUtil.encode(""));
        try {
            // fastjson serializes the request and org.json reparses it because setParams takes a
            // JSONObject; a JSONException skips sending, so neither callback method is called.
            JSONObject object = new JSONObject(JSON.toJSONString(bidRequest));
            // The request is built with one retry and with separate listeners for a response and
            // for an error.
            ApiRequest request = ApiRequest2.newBuilder(context)
                    .setUrl(signature)
                    .setParams(object)
                    .setRetryCount(1)
                    .setListener(jsonObject -> {
                        long listenerStart = System.currentTimeMillis();
                        // Parsing is handed to TaskExecutor, so listenerElapsed below measures
                        // only the hand-off, not the parse.
                        TaskExecutor.execute(() -> {
                            long parseStart = System.currentTimeMillis();
                            S2SResultResponse response = JSON.parseObject(jsonObject.toString(), S2SResultResponse.class);
                            // onSuccess is posted to the main thread after parsing; parseElapsed
                            // covers parsing and posting but not the callback itself.
                            MainThreadPoster.postToMain(() -> {
                                long postStart = System.currentTimeMillis();
                                callback.onSuccess(response);
                                long postElapsed = System.currentTimeMillis() - postStart;
                                if (postElapsed > BLOCK_TIMEOUT_MS) {
                                    System.out.println(postElapsed + "");
                                }
                            });
                            long parseElapsed = System.currentTimeMillis() - parseStart;
                            if (parseElapsed > BLOCK_TIMEOUT_MS) {
                                System.out.println(parseElapsed + "");
                            }
                        });
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > BLOCK_TIMEOUT_MS) {
                            System.out.println(listenerElapsed + "");
                        }
                    }).setErrorListener(volleyError -> {
                        long errorStart = System.currentTimeMillis();
                        // Errors skip the executor and the main-thread post, so onFail runs on the
                        // error listener's own thread and receives the error's message.
                        callback.onFail(volleyError.getMessage());
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        if (errorElapsed > BLOCK_TIMEOUT_MS) {
                            System.out.println(errorElapsed + "");
                        }
                    }).build2();
            request.sendAsync();
        } catch (JSONException e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > BLOCK_TIMEOUT_MS) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > BLOCK_TIMEOUT_MS) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Delegates to InstanceHolder, whose INSTANCE the JVM creates once, on the first access to
     * that class.
     */
    public static S2SBiddingClient getInstance() {
        long start = System.currentTimeMillis();
        S2SBiddingClient instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > BLOCK_TIMEOUT_MS) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    public static class InstanceHolder {
        private static final S2SBiddingClient INSTANCE = new S2SBiddingClient();

        private InstanceHolder() {
        }

        public static S2SBiddingClient getInstance() {
            long start = System.currentTimeMillis();
            S2SBiddingClient instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > BLOCK_TIMEOUT_MS) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

}
