/*
 * Declares login and payment requests that take callbacks, with Context, expire and mchId
 * parameters, plus onLoginResult and onPayResult for passing back a result code and payload.
 * ContextSource's members are inherited.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.wx.IWXPayCallBack;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.base.beans.wx.WxLoginResult;

public interface WxApi extends ContextSource {
    void requestLogin(IWxCallback callback);
    void loginWithCallback(Context context, int expire, IWxCallback callback);
    void payWithCallback(Context context, String mchId, IWXPayCallBack callback);
    void onLoginResult(int resultCode, WxLoginResult result);
    void onPayResult(int resultCode, BaseResp result);
}
