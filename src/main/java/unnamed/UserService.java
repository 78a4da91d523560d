/*
 * The account module (looked up through ModuleRegistry): the signed-in user's account, signing in
 * with a WeChat result, the account of an Alipay user id, and the state of the app.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.wx.WxLoginResult;

import org.json.JSONObject;

public interface UserService extends ContextSource {

    UserInfo getUserInfo();

    boolean isLoggedIn();

    /** Records the Alipay user id of the signed-in account. */
    void setUserId(String aliUserId);

    void requestUserInfo(WxLoginResult result, Callbacks.ResponseListener<UserInfo> listener,
                         Callbacks.ErrorListener errorListener);

    void queryUserInfo(String aliUserId, Callbacks.ResponseListener<JSONObject> listener,
                       Callbacks.ErrorListener errorListener);

    void loadUserInfo(Callbacks.ResponseListener<UserInfo> listener, Callbacks.ErrorListener errorListener);

    void onAppStateChanged(int state);
}
