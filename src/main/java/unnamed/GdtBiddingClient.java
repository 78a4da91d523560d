/*
 * Requests a server-to-server bid for one ad slot from the GDT ad SDK's bidding service and hands
 * the result to a ResultCallback5 as a GDTS2SBiddingBean.Resp. requestBid is the entry point: it
 * picks either a JSON request built from GdtBidRequest or a protobuf request built from
 * GDTS2SBiddingBean messages. Both paths fill in the same app, impression, device and SDK details
 * from shared helpers such as getConnectionType, getAppLabel, isWechatInstalled and
 * getOpenSdkVersion. Both send asynchronously and report through the same callback type. The
 * single instance is reached through getInstance, and its inherited context is the application
 * from SdkFacade.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通bidding 客户端, 用于获取广点通的出价
 */
public final class GdtBiddingClient  extends ApiClient {

    /**
     * Package name checked by isWechatInstalled; isPackageInstalled returns false for it when it
     * is empty.
     */
    private static final String wechatPackageName = StringCipherUtil.encode("");

    /**
     * Private so the only instance is the one SingletonHolder creates; the application context
     * from SdkFacade becomes the inherited context used by requestBidProto.
     */
    private GdtBiddingClient() {
        super(SdkFacade.getApp());
    }

    /**
     * 获取app的名称
     * @param context Context
     * @return app的名称
     */
    private String getAppLabel(Context context) {
        // Starts empty so an exception in both lookups still yields "" instead of null.
        String label = "";
        try {
            label = AppUtils.getAppName();
        } catch (Exception e) {
        }

        try {
            if (TextUtils.isEmpty(label)) {
                // Fallback for when AppUtils threw or returned an empty name: read the label from
                // the application's own manifest info.
                label = context.getApplicationInfo()
                        .loadLabel(context.getPackageManager())
                        .toString();
            }
        } catch (Exception e) {
        }
        return label;
    }

    /**
     * Holder idiom: instance is built when this class is first touched, which the JVM guards, so
     * getInstance needs no locking.
     */
    public static class SingletonHolder {
        private static final GdtBiddingClient instance = new GdtBiddingClient();

        private SingletonHolder() {
        }

        public static GdtBiddingClient getInstance() {
            return instance;
        }
    }


    /**
     * 获取 GdtBiddingClient 单例
     * @return GdtBiddingClient 单例
     */
    public static GdtBiddingClient getInstance() {
        // Every caller shares this one client.
        return SingletonHolder.getInstance();
    }

    /**
     * 判断微信app是否安装
     * @return true : 安装, false : 未安装
     */
    public static boolean isWechatInstalled() {
        // The result goes into the ext of both request formats.
        return isPackageInstalled(wechatPackageName);
    }



    /**
     * 获取网络连接类型
     * @return 网络连接类型
     */
    private int getConnectionType() {
        // Codes used in the connectiontype field: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6. For
        // example NETWORK_WIFI gives 2, while any type not listed, or an exception from
        // NetworkUtils, leaves 0.
        int con = 0;
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                con = 1;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                con = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                con = 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                con = 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                con = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return con;
    }

    /**
     * Name of the static field that getOpenSdkVersion reads by reflection.
     */
    private static final String sdkVersionFieldName = StringCipherUtil.encode("");

    /**
     * Fully qualified class name that getOpenSdkVersion loads with Class.forName.
     */
    private static final String sdkVersionClassName = StringCipherUtil.encode("");

    /**
     * 通过反射读取静态字段, 获取 opensdk 版本号
     * @return opensdk 版本号, 获取失败时为空串
     */
    public static String getOpenSdkVersion() {
        // Catching Throwable turns a missing class, a missing field, an access error or a
        // non-String value (ClassCastException on the cast) into "". For a static field the
        // argument passed to Field.get is ignored.
        try {
            Class<?> clazz = Class.forName(sdkVersionClassName);
            Field field = clazz.getDeclaredField(sdkVersionFieldName);
            field.setAccessible(true);
            Object version = field.get(clazz);
            if (version == null) {
                return "";
            }
            return (String) version;
        } catch (Throwable e) {
        }
        return "";
    }


    /**
     * 以 protobuf 请求广点通bid
     *
     * @param bidFloorCent    app ID
     * @param tagid           广告位ID
     * @param buyId           广点通的buyer_id
     * @param sessionId       session id
     * @param callback        结果回调
     */
    private void requestBidProto(String bidFloorCent, String tagid, String buyId, String sessionId, ResultCallback5<GDTS2SBiddingBean.Resp> callback) {
        // Protobuf path; the sessionId argument here receives the token from requestBid. Each text
        // field goes through StringHelper.encode before it is set on a builder.
        int connectionType = getConnectionType();
        // Same extension data as the JSON path: buyer id, install flag, opensdk version and the
        // GDT SDK's info string for this tagid.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringHelper.encode(buyId))
                .setWxInstalled(isWechatInstalled())
                .setOpensdkVer(getOpenSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(tagid))
                .build();
        // The app id is taken from bidFloorCent, matching app.id in requestBidJson.
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringHelper.encode(bidFloorCent))
                .setBundle(StringHelper.encode(AppUtils.getAppPackageName()))
                .setName(StringHelper.encode(getAppLabel(SdkFacade.getApp())))
                .build();
        // Exactly one impression is added to the request; its video size is the app's usable
        // screen area.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringCipherUtil.encode(""))
                .setTagid(StringHelper.encode(tagid))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // Device height comes from the full screen while width comes from the app screen, the same
        // pairing the JSON path uses.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringHelper.encode(DeviceInfo2.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringHelper.encode(DeviceInfo2.getImei(SdkFacade.getApp())))
                .setMake(StringHelper.encode(Build.MANUFACTURER))
                .setModel(StringHelper.encode(Build.MODEL))
                .setOsv(StringHelper.encode(Build.VERSION.RELEASE))
                .setOs(StringCipherUtil.encode(""))
                .setDevicetype(StringCipherUtil.encode(""))
                .setLanguage(StringCipherUtil.encode(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringCipherUtil.encode(""))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringHelper.encode(SdkFacade.getSessionHolder().getOaid()))
                        .setAndroidId(StringHelper.encode(DeviceUtils.getAndroidID()))
                        .build())
                .build();
        // The response prototype tells ProtobufRequest which message type to parse; the URL is
        // produced by DeviceInfoHelper.buildSignature from the current auth state.
        ProtobufRequest<GDTS2SBiddingBean.Resp> apiRequest = (ProtobufRequest<GDTS2SBiddingBean.Resp>) ProtobufRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setSessionId(StringHelper.encode(sessionId))
                .setDevice(device)
                .build())
                .setUrl(DeviceInfoHelper.buildSignature(DeviceInfoHelper.getAuthState(), StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                .setListener(it -> {
                    // Printing the whole response as JSON text is skipped unless LogHelper is
                    // enabled.
                    if (LogHelper.isEnabled()) {
                        LogHelper.logInfo(StringCipherUtil.encode(""),  StringCipherUtil.encode("") + JsonFormat.printToString(it));
                    }
                    // The parsed Resp is passed on unchanged, so callers get the same type as from
                    // the JSON path.
                    callback.onSuccess(it);
                })
                .setErrorListener(it -> callback.onFail(it.getMessage()))
                .build2();
        // Returns at once; the callback later fires from either the success or the error listener.
        apiRequest.sendAsync();
    }


    /**
     * 以 JSON 请求广点通bid
     *
     * @param bidFloorCent    app ID
     * @param tagid           广告位ID
     * @param buyId           广点通的buyer_id
     * @param sessionId       session id
     * @param callback        结果回调
     */
    private void requestBidJson(String bidFloorCent, String tagid, String buyId, String sessionId, ResultCallback5<GDTS2SBiddingBean.Resp> callback) {

        // The request id and impression id are both the version name from ReportHelper.
        GdtBidRequest request = new GdtBidRequest();
        request.id = ReportHelper.getVersionName();

        GdtBidRequest.Imp imp = new GdtBidRequest.Imp();  // impression 对象
        imp.id = ReportHelper.getVersionName();
        // Currency code sent with the floor price.
        imp.bidfloorcur = StringCipherUtil.encode(""); // 底价币种

        GdtBidRequest.Imp.Video videoInfo = new GdtBidRequest.Imp.Video(); // video视频对象
        videoInfo.h = ScreenUtils.getAppScreenHeight(); // 视频高度
        videoInfo.w = ScreenUtils.getAppScreenWidth();  // 视频宽度
        imp.video = videoInfo;

        imp.tagid = tagid; // 广告位ID
        List<GdtBidRequest.Imp> imps = new ArrayList<>();
        imps.add(imp);
        // A list with exactly one impression, as in the protobuf path.
        request.imps = imps;

        GdtBidRequest.App app = new GdtBidRequest.App(); // app对象
        app.id = bidFloorCent; // app ID
        app.bundle = AppUtils.getAppPackageName(); // 包名
        app.name = getAppLabel(SdkFacade.getApp()); // app 名称
        request.app = app;

        GdtBidRequest.Device device = new GdtBidRequest.Device(); // device 对象
        device.ua = DeviceInfo2.getUserAgent(); // user agent
        device.h = ScreenUtils.getScreenHeight();  // 屏幕高度; 单位像素
        device.w = ScreenUtils.getAppScreenWidth();  // 屏幕宽度; 单位像素
        device.connectionType = getConnectionType(); // 网络连接类型
        device.ifa = DeviceInfo2.getImei(SdkFacade.getApp()); // 设备IMEI
        // Hashed copy of the IMEI value, made by AdTokenFormatter.md5, sent next to the raw one.
        device.formattedIfa = AdTokenFormatter.md5(device.ifa); // 处理后的设备IMEI
        // In this path the session id travels inside the device object rather than at the top
        // level of the request.
        device.sessionId = sessionId; // session id

        GdtBidRequest.Device.Geo device2 = new GdtBidRequest.Device.Geo(); // 地理位置对象
        device2.country = StringCipherUtil.encode(""); // 国家
        device.geo = device2;

        device.make = Build.MANUFACTURER; // 设备厂商
        device.model = Build.MODEL; // 设备型号
        device.deviceType = StringCipherUtil.encode(""); // 设备类型
        device.osv = Build.VERSION.RELEASE; // 操作系统版本
        device.os = StringCipherUtil.encode(""); // 操作系统类型
        device.language = StringCipherUtil.encode(""); // 语言

        // 设备扩展信息
        GdtBidRequest.Device.DeviceExt geo = new GdtBidRequest.Device.DeviceExt();
        geo.oaid = SdkFacade.getSessionHolder().getOaid(); // oaid
        geo.androidId = DeviceUtils.getAndroidID(); // android id
        device.ext = geo;
        request.device = device;

        GdtBidRequest.Ext sdkInfo = new GdtBidRequest.Ext();
        sdkInfo.buyerId = buyId; // buyer id
        sdkInfo.wxInstalled = isWechatInstalled(); // 微信是否安装
        sdkInfo.opensdkVer = getOpenSdkVersion();  // opensdk 版本
        sdkInfo.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(tagid); // SDK 信息
        request.ext = sdkInfo;

        // Fixed endpoint for the JSON path; the protobuf path signs its URL instead.
        final String url = StringCipherUtil.encode("");
        try {
            // fastjson turns the request object into a string, and org.json parses it back, so the
            // body keys follow fastjson's serialization of GdtBidRequest.
            JSONObject json = new JSONObject(JSON.toJSONString(request));
            JsonRequest apiRequest = (JsonRequest) ApiRequest2.newBuilder(SdkFacade.getApp())
                    .setRawJson()
                    .setLocalJson()
                    .setUrl(url)
                    .setParams(json)
                    .setListener(it ->{
                        // Copies the JSON reply field by field into a protobuf Resp builder;
                        // absent string fields become "".
                        try {
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(it.optString(StringCipherUtil.encode(""), ""))
                                    .setBidid(it.optString(StringCipherUtil.encode(""), ""))
                                    .setCur(it.optString(StringCipherUtil.encode(""), ""))
                                    .setToken(it.optString(StringCipherUtil.encode(""), ""))
                                    .setNbr(it.optString(StringCipherUtil.encode(""), ""));
                            // A missing seatbid array leaves the response with no seats; null
                            // entries in seat or bid arrays are skipped.
                            JSONArray seatbid = it.optJSONArray(StringCipherUtil.encode(""));
                            if (seatbid != null) {
                                int seatid = seatbid.length();
                                if (seatid > 0) {
                                    for (int i =0; i < seatid; i++) {
                                        JSONObject object = seatbid.optJSONObject(i);
                                        if (object != null) {
                                            GDTS2SBiddingBean.SeatBid.Builder seatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                    .setSeat(object.optString(StringCipherUtil.encode(""), ""));
                                            JSONArray bids = object.optJSONArray(StringCipherUtil.encode(""));
                                            if (bids != null) {
                                                int bidsid = bids.length();
                                                if (bidsid > 0) {
                                                    for (int j = 0; j < bidsid; j++) {
                                                        JSONObject bid = bids.optJSONObject(j);
                                                        if (bid != null) {
                                                            // Price is parsed from a string, so a value that is
                                                            // not numeric throws NumberFormatException and ends
                                                            // in onFail below. Height and width default to the
                                                            // device size that was sent, e.g. a bid without them
                                                            // reports the sent device.h and device.w.
                                                            seatBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                                    .setPrice(Double.parseDouble(bid.optString(StringCipherUtil.encode(""), StringCipherUtil.encode(""))))
                                                                    .setLurl(bid.optString(StringCipherUtil.encode(""), ""))
                                                                    .setNurl(bid.optString(StringCipherUtil.encode(""), ""))
                                                                    .setId(bid.optString(StringCipherUtil.encode(""), ""))
                                                                    .setImpid(bid.optString(StringCipherUtil.encode(""), ""))
                                                                    .setCid(bid.optString(StringCipherUtil.encode(""), ""))
                                                                    .setCrid(bid.optString(StringCipherUtil.encode(""), ""))
                                                                    .setBundle(bid.optString(StringCipherUtil.encode(""), ""))
                                                                    .setH(bid.optInt(StringCipherUtil.encode(""), request.device.h))
                                                                    .setW(bid.optInt(StringCipherUtil.encode(""), request.device.w))
                                                                    .build());
                                                        }
                                                    }
                                                }
                                            }
                                            // A seat is still added when it has no bids.
                                            GDTS2SBiddingBean.SeatBid seatBid = seatBuilder.build();
                                            builder.addSeatbid(seatBid);
                                        }
                                    }
                                }
                            }
                            // Delivered only when the whole reply converted without an exception.
                            callback.onSuccess(builder.build());
                        } catch (Exception e) {
                            callback.onFail(e.getMessage());
                        }
                    })
                    .setErrorListener(it -> callback.onFail(it == null? StringCipherUtil.encode(""): it.getMessage() ))
                    .build2();
            apiRequest.sendAsync();
        } catch (Exception e) {
            // Covers failures while serializing the request or building it, before anything is
            // sent.
            callback.onFail(e.getMessage());
        }
    }

    /**
     * No base URL is supplied; both request paths set a full URL on each request.
     */
    @Override
    public String getBaseUrl() {
        return null;
    }


    /**
     * 请求广点通bid
     *
     * @param bidFloorCent    app ID
     * @param tagid           广告位ID
     * @param buyId           广点通的buyer_id
     * @param sessionId       JSON 请求使用的 session id
     * @param token           protobuf 请求使用的 session id
     * @param callback        结果回调
     */
    @WorkerThread
    public void requestBid(String bidFloorCent, String tagid, String buyId, String sessionId, String token, ResultCallback5<GDTS2SBiddingBean.Resp> callback) {
        // Picks the format. If the SDK version code is 30500 or higher, the JSON path is used when
        // a white-list entry in AdPositionManager2 is present. Below 30500, for example 30499,
        // isDefaultOpen decides instead.
        boolean isInWhiteList ;
        int errorCode = SdkFacade.getSdkVersionCode();
        if (errorCode >= 30500) {
            isInWhiteList = AdPositionManager2.getInstance().isInWhiteList(StringCipherUtil.encode(""));
        } else {
            isInWhiteList = AdPositionManager2.getInstance().isDefaultOpen();
        }
        if (isInWhiteList) {
            // JSON requests carry sessionId.
            requestBidJson(bidFloorCent, tagid, buyId, sessionId, callback);
        } else {
            // Protobuf requests carry token in the session id slot, and sessionId is not used.
            requestBidProto(bidFloorCent, tagid, buyId, token, callback);
        }
    }


    /**
     * 判断指定的app是否安装
     * @param packageName app包名
     * @return true: 安装, false: 未安装
     */
    public static boolean isPackageInstalled(String packageName) {
        // Empty or null names short-circuit to false without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager pm = SdkFacade.getApp().getPackageManager();
            // getPackageInfo throws when the package is absent; the catch below maps that, and any
            // other failure, to false.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
            return packageInfo != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
