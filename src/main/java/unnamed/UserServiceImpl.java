package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.wx.WxLoginResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The account module (UserService, made by ModuleRegistry): the account that the user server answers for a
 * WeChat sign-in or a load, kept in memory, with the Alipay user id recorded on it. It asks the server
 * through ApiService as UserInfoManager does; UserInfoManager, the fuller module, stays out of the build
 * while DeviceIdProvider does.
 */
public class UserServiceImpl implements UserService {

    private ApiService userApi;
    private UserInfo userInfo;

    @Override
    public void init(Application application) {
        userApi = new ApiService(application);
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** Whether the account has an Alipay user id bound. */
    @Override
    public boolean isLoggedIn() {
        return userInfo != null && userInfo.isBindAliFlag();
    }

    @Override
    public void setUserId(String aliUserId) {
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
        }
    }

    @Override
    public void requestUserInfo(WxLoginResult result, Callbacks.ResponseListener<UserInfo> listener,
                                Callbacks.ErrorListener errorListener) {
        if (result == null) {
            errorListener.onError(new VolleyError(StringCipherUtil.encode("")));
            return;
        }
        WxLoginResult.UserInfo wxInfo = result.getUserInfo();
        String nickname = wxInfo != null ? wxInfo.getNickName() : "";
        String avatar = wxInfo != null ? wxInfo.getIconUrl() : "";
        userApi.postFourParams(avatar, nickname, result.getOpenId(), result.getUnionId(),
                response -> listener.onResponse(keep(response)), errorListener);
    }

    @Override
    public void queryUserInfo(String aliUserId, Callbacks.ResponseListener<JSONObject> listener,
                              Callbacks.ErrorListener errorListener) {
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringCipherUtil.encode("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCipherUtil.encode(""), aliUserId);
        userApi.postMap(params, listener, errorListener);
    }

    @Override
    public void loadUserInfo(Callbacks.ResponseListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        if (userInfo != null) {
            listener.onResponse(userInfo);
            return;
        }
        userApi.postPathNoBody(response -> listener.onResponse(keep(response)), errorListener);
    }

    /** The account keeps no state of the app. */
    @Override
    public void onAppStateChanged(int state) {
    }

    private UserInfo keep(JSONObject response) {
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        userInfo.setDeviceId(SdkFacade.getDeviceId(SdkFacade.getApp()));
        return userInfo;
    }
}
