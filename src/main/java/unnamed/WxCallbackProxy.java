/*
 * Passes WeChat SDK callbacks on to one target callback that can be replaced, and drops them while
 * no target is set. onResp and onWxLoginAuthorizeResult go to whichever target is current when
 * they arrive.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.base.beans.wx.WxLoginResult;

/**
 * 微信回调代理类.
 */
public class WxCallbackProxy implements IWxCallback {
    /**
     * Set through setCallback; null is allowed and stops forwarding.
     */
    private IWxCallback mWxCallback;

    public void setCallback(IWxCallback callback) {
        long startTime = System.currentTimeMillis();
        mWxCallback = callback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968036L)
            System.out.println(duration + "ms)");
    }


    @Override
    public void onResp(BaseResp resp) {
        long startTime = System.currentTimeMillis();
        // The field is read once into a local, so the null check and the call use the same target
        // even if setCallback replaces it in between.
        IWxCallback callback = mWxCallback;
        if (callback != null) {
            callback.onResp(resp);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968036L)
            System.out.println(duration + "ms)");
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        long startTime = System.currentTimeMillis();
        // Same single read as in onResp, so the checked target is the one called.
        IWxCallback callback = mWxCallback;
        if (callback != null) {
            callback.onWxLoginAuthorizeResult(result);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968036L)
            System.out.println(duration + "ms)");
    }

    @Override
    public void loginCallback(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968036L)
            System.out.println(duration + "ms)");
    }
}
