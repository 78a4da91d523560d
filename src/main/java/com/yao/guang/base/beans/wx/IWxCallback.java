/*
 * Receives the steps of a WeChat sign-in: the raw answer of the WeChat app (onResp), the
 * authorization result, and the app account that the sign-in gave.
 */
package com.yao.guang.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

public interface IWxCallback {

    default void onResp(BaseResp resp) {
    }

    void onWxLoginAuthorizeResult(WxLoginResult result);

    void loginCallback(UserInfo userInfo);
}
