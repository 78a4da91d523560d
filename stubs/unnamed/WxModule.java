// Stands in for the WeChat sign-in and payment that the WeChat app performs for the open SDK (no WeChat app here): sign-in answers with the device's WeChat ids (handed on through WxCallbackRouter to the account module), a payment answers unpaid.
package unnamed;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yao.guang.base.beans.wx.IWXPayCallBack;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.base.beans.wx.WxLoginResult;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;

public class WxModule implements WxApi {

    private Application application;
    private IWxCallback loginCallback;
    private IWXPayCallBack payCallback;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public void requestLogin(IWxCallback callback) {
        loginWithCallback(application, 0, callback);
    }

    @Override
    public void loginWithCallback(Context context, int expire, IWxCallback callback) {
        loginCallback = callback;
        String deviceId = DeviceInfo2.getDeviceId(context);
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(BaseResp.ErrCode.ERR_OK);
        result.setOpenId("open-" + deviceId);
        result.setUnionId("union-" + deviceId);
        onLoginResult(BaseResp.ErrCode.ERR_OK, result);
    }

    @Override
    public void payWithCallback(Context context, String mchId, IWXPayCallBack callback) {
        payCallback = callback;
        PayResp unpaid = new PayResp();
        unpaid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        unpaid.errStr = "unpaid";
        onPayResult(unpaid.errCode, unpaid);
    }

    /**
     * Hands the WeChat app's answer to the SDK's router (WxCallbackRouter), which signs the user in on the
     * account module (UserService); the caller then gets the result and, when signed in, the account.
     */
    @Override
    public void onLoginResult(int resultCode, WxLoginResult result) {
        if (loginCallback == null) {
            return;
        }
        final IWxCallback caller = loginCallback;
        IWxCallback withAccount = new IWxCallback() {
            @Override
            public void onWxLoginAuthorizeResult(WxLoginResult signedIn) {
                caller.onWxLoginAuthorizeResult(signedIn);
                if (signedIn.isSuccess()) {
                    caller.loginCallback(ModuleRegistry.getInstance(UserService.class).getUserInfo());
                }
            }

            @Override
            public void loginCallback(UserInfo userInfo) {
                caller.loginCallback(userInfo);
            }
        };
        new WxCallbackRouter(new ArrayList<>(), new ArrayList<>(), withAccount).getCallback(2)
                .onWxLoginAuthorizeResult(result);
    }

    @Override
    public void onPayResult(int resultCode, BaseResp result) {
        if (payCallback == null) {
            return;
        }
        if (resultCode == BaseResp.ErrCode.ERR_OK) {
            payCallback.paySuccess();
        } else {
            payCallback.payFail(resultCode, result.errStr);
        }
    }
}
