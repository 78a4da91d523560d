/* Outcome of an Alipay sign-in. */
package com.yao.guang.base.beans.ali;

public interface IAliCallback {
    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String error);
}
