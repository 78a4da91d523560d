/*
 * Declares payment operations: init with a context and app id, authorize through an IAliCallback,
 * and pay with order info through an IAliPayCallBack.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.base.beans.ali.IAliCallback;
import com.yao.guang.base.beans.ali.IAliPayCallBack;

/**
 * 支付宝支付功能提供
 */
public interface AliPayApi extends ContextSource {

    void init(Context app, String ali_app_id);

    void authorize(Activity activity, boolean ali_create_auth_order, IAliCallback  aliCallback);

    void pay(Activity activity, String orderInfo, String ali_create_auth_order,
            IAliPayCallBack callBack);
}
