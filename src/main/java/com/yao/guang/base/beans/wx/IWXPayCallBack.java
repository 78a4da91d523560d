/* Outcome of a WeChat payment. */
package com.yao.guang.base.beans.wx;

public interface IWXPayCallBack {
    void paySuccess();

    void payFail(int errCode, String errMsg);
}
