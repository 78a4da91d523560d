/*
 * Routes login authorization outcomes to registered IWxCallback listeners, through one of two
 * callback objects that getCallback picks by login type. Both objects run the same flow: a failed
 * or missing result, or a success with an earlier binding, is dispatched at once, while any other
 * success first asks UserService for user info and dispatches only when that request succeeds or
 * fails. Each dispatch notifies the listed callbacks and then clears the list, so each registered
 * listener gets at most one authorization result. The broadcast variant also notifies one directly
 * supplied callback before the list.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.base.beans.wx.WxLoginResult;
import com.yao.guang.base.net.YGServerError;

import java.util.List;

public class WxCallbackRouter {

    /**
     * Both fields are built once in the constructor, so repeated getCallback calls return the same
     * two instances and share their lists.
     */
    private final IWxCallback listOnlyCallback;
    private final IWxCallback broadcastCallback;

    /**
     * The argument order differs from the field use: wxListCallBacks backs the list-only callback,
     * while wxCallbacks and wxCallback back the broadcast one.
     */
    public WxCallbackRouter(List<IWxCallback> wxCallbacks, List<IWxCallback> wxListCallBacks, IWxCallback wxCallback) {
        listOnlyCallback = new WxListCallback(wxListCallBacks);
        broadcastCallback = new WxLoginCallback(wxCallback, wxCallbacks);
    }

    // 类型 2 返回同时通知传入回调的实例，其余类型只通知列表中的回调
    public IWxCallback getCallback(int loginType) {
        long mthBStart = System.currentTimeMillis();
            // Type 1 and every value other than 2 get the same list-only instance; for example 0
            // or 3 falls through to the last branch.
            if (loginType == 1) {
                long mthBEnd1 = System.currentTimeMillis() - mthBStart;
    if (mthBEnd1 > 1756375968036L) {
        System.out.println(mthBEnd1 + "");
    }
    return listOnlyCallback;
            } else if (loginType == 2) {
                long mthBEnd1 = System.currentTimeMillis() - mthBStart;
    if (mthBEnd1 > 1756375968036L) {
        System.out.println(mthBEnd1 + "");
    }
    return broadcastCallback;
            } else {
                long mthBEnd1 = System.currentTimeMillis() - mthBStart;
    if (mthBEnd1 > 1756375968036L) {
        System.out.println(mthBEnd1 + "");
    }
    return listOnlyCallback;
            }
    }

    /**
     * Notifies only the callbacks in its list and has no single extra callback.
     */
    public static final class WxListCallback implements IWxCallback {

        /**
         * Stored by reference, not copied, so callbacks the caller adds to this list before a
         * result arrives are notified, and clear() also empties the caller's list.
         */
        private final List<IWxCallback> callbacks;

        public WxListCallback(List<IWxCallback> wxListCallBacks) {
            callbacks = wxListCallBacks;
        }

        // 将结果分发给列表中的回调，然后清空列表
        private void dispatchResult(WxLoginResult wxLoginResult) {
            long mthBStart = System.currentTimeMillis();
                // Null entries are skipped rather than failing the whole dispatch.
                for (IWxCallback cb2 : callbacks) {
                    if (cb2 != null) {
                        cb2.onWxLoginAuthorizeResult(wxLoginResult);
                    }
                }
                // Clearing makes listeners one-shot for authorization results; a later result
                // reaches only callbacks added after this point, and the list must be mutable or
                // clear() throws.
                callbacks.clear();
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }

        /**
         * Success path of the user-info request: the user info is only logged, and listeners
         * receive the original authorization result, not the user info.
         */
        private void handleLoginInfo(WxLoginResult wxLoginResult, UserInfo userInfo) {
            long mthBStart = System.currentTimeMillis();
                LogHelper.logInfo(null, StringCipherUtil.encode("") + userInfo);
                dispatchResult(wxLoginResult);
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }

        /**
         * Turns a request failure into a failed result: a YGServerError keeps its own error code,
         * any other error gets -1, and the message comes from the error in both cases.
         */
        private void handleError(VolleyError error) {
            long mthBStart = System.currentTimeMillis();
                WxLoginResult wxLoginResult = new WxLoginResult();
                if (error instanceof YGServerError) {
                    wxLoginResult.setResultCode(((YGServerError) error).getErrorCode());
                } else {
                    wxLoginResult.setResultCode(-1);
                }
                wxLoginResult.setErrMsg(error.getMessage());
                dispatchResult(wxLoginResult);
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
            long mthBStart = System.currentTimeMillis();

                // 微信登录授权结果的回调
                if (wxLoginResult == null || !wxLoginResult.isSuccess()) {  // 登录失败的跳出
                    // A null result is replaced by a failure result with code -1, so listeners
                    // never receive null.
                    if (wxLoginResult == null) {
                        wxLoginResult = new WxLoginResult();
                        wxLoginResult.setResultCode(-1);
                        wxLoginResult.setErrMsg(StringCipherUtil.encode(""));
                    }
                    dispatchResult(wxLoginResult);
                } else if (wxLoginResult.isHasBindBefore()) {  // 之前已绑定过，直接广播登录信息
                    dispatchResult(wxLoginResult);
                } else {
                    // The parameter may be reassigned above, so this effectively final copy is
                    // what the lambda can capture.
                    final WxLoginResult finalWxLoginResult = wxLoginResult;
                    // The request is asynchronous from this method's view: no dispatch or clear
                    // happens here, only later through handleLoginInfo or handleError.
                    ModuleRegistry.getInstance(UserService.class).requestUserInfo(
                            wxLoginResult,
                            userInfo -> handleLoginInfo(finalWxLoginResult, userInfo),
                            this::handleError
                    );
                }
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }

        @Override
        public void onResp(BaseResp baseResp) {
            long mthBStart = System.currentTimeMillis();
                // Raw responses go to every listed callback but, unlike authorization results, do
                // not clear the list, so a listener can see several responses before its one
                // result.
                for (IWxCallback cb2 : callbacks) {
                    if (cb2 != null) {
                        cb2.onResp(baseResp);
                    }
                }
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }

        @Override
        public void loginCallback(UserInfo userInfo) {
            // The user info is ignored and no listener is notified.
            long mthBStart = System.currentTimeMillis();
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }
    }

    /**
     * Same flow as WxListCallback, except each dispatch and response also reaches the single
     * supplied callback.
     */
    public static final class WxLoginCallback implements IWxCallback {

        private final List<IWxCallback> callbacks;
        /**
         * May be null; every use checks it first, and it is never cleared, so it receives every
         * result this object dispatches.
         */
        private IWxCallback wxCallback;

        public WxLoginCallback(IWxCallback wxCallback, List<IWxCallback> cbs) {
            callbacks = cbs;
            this.wxCallback = wxCallback;
        }

        // 将结果分发给传入的回调和列表中的回调，然后清空列表
        private void dispatchResult(WxLoginResult wxLoginResult) {
            long mthBStart = System.currentTimeMillis();
                // The single callback is notified before any listed callback, and it is not
                // removed by the clear that follows.
                if (wxCallback != null) {
                    wxCallback.onWxLoginAuthorizeResult(wxLoginResult);
                }
                for (IWxCallback cb2 : callbacks) {
                    if (cb2 != null) {
                        cb2.onWxLoginAuthorizeResult(wxLoginResult);
                    }
                }
                callbacks.clear();
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }

        private void handleLoginInfo(WxLoginResult wxLoginResult, UserInfo userInfo) {
            long mthBStart = System.currentTimeMillis();
                LogHelper.logInfo(null, StringCipherUtil.encode("") + userInfo);
                dispatchResult(wxLoginResult);
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }

        private void handleError(VolleyError error) {
            long mthBStart = System.currentTimeMillis();
                // Result codes follow the same mapping as the list-only variant: the server error
                // code if present, otherwise -1.
                WxLoginResult wxLoginResult = new WxLoginResult();
                if (error instanceof YGServerError) {
                    wxLoginResult.setResultCode(((YGServerError) error).getErrorCode());
                } else {
                    wxLoginResult.setResultCode(-1);
                }
                wxLoginResult.setErrMsg(error.getMessage());
                dispatchResult(wxLoginResult);
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
            long mthBStart = System.currentTimeMillis();

                // 微信登录授权结果的回调
                if (wxLoginResult == null || !wxLoginResult.isSuccess()) {  // 登录失败的跳出
                    // A null result becomes a failure with code -1 before both the single callback
                    // and the list are notified.
                    if (wxLoginResult == null) {
                        wxLoginResult = new WxLoginResult();
                        wxLoginResult.setResultCode(-1);
                        wxLoginResult.setErrMsg(StringCipherUtil.encode(""));
                    }
                    dispatchResult(wxLoginResult);
                } else if (wxLoginResult.isHasBindBefore()) {  // 之前已绑定过，直接广播登录信息
                    dispatchResult(wxLoginResult);
                } else {
                    // Needed because the parameter may have been reassigned in the failure branch,
                    // and the lambda can capture only an effectively final variable.
                    final WxLoginResult finalWxLoginResult = wxLoginResult;
                    ModuleRegistry.getInstance(UserService.class).requestUserInfo(
                            wxLoginResult,
                            userInfo -> handleLoginInfo(finalWxLoginResult, userInfo),
                            this::handleError
                    );
                }
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }

        @Override
        public void onResp(BaseResp baseResp) {
            long mthBStart = System.currentTimeMillis();
                // Responses go to the single callback first, then to every non-null listed
                // callback, and the list is kept.
                if (wxCallback != null) {
                    wxCallback.onResp(baseResp);
                }
                for (IWxCallback cb2 : callbacks) {
                    if (cb2 != null) {
                        cb2.onResp(baseResp);
                    }
                }
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }

        @Override
        public void loginCallback(UserInfo userInfo) {
            // The user info is ignored; neither the single callback nor the list is notified.
            long mthBStart = System.currentTimeMillis();
            
long mthBEnd2 = System.currentTimeMillis() - mthBStart;
        if (mthBEnd2 > 1756375968036L) {
            System.out.println(mthBEnd2 + "");
        }
    }
    }
}
