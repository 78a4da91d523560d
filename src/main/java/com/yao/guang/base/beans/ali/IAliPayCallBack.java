/* Outcome of an Alipay payment. */
package com.yao.guang.base.beans.ali;

public interface IAliPayCallBack {
    void paySuccess();

    void payFail(int errCode, String errMsg);
}
