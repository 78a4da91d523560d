/* The result of an Alipay sign-in: the Alipay user id of the account. */
package com.yao.guang.base.beans.ali;

public class AliLoginResult {

    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
