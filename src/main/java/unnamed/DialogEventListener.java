/*
 * A callback interface through which the anti-addiction flow hands UI work to its host. The work
 * covers checking results, showing login, error and tip dialogs, reporting a dialog's outcome and
 * starting the tourist check. Most callbacks carry an AdListener9 or AuthObserver, some alongside
 * an error code and message.
 */
package unnamed;

public interface DialogEventListener {

    //验证结果
    void uicodetheme_checkResult(AdListener9 listener);

    //登录弹框
    void uicodetheme_showNeedLoginDialog(AuthObserver authObserver, String errorCode, String errorMsg, AdListener9 enableStateObserverProducer);

    //弹框的结果, 取消成功
    void uicodetheme_onDialogResult(boolean result, boolean cancel, AdListener9 enableStateObserverProducer);

    //错误弹框回调
    void uicodetheme_showErrorDialog(AuthObserver authObserver, String errorCode, String errorMsg);

    //文本弹框回调
    void uicodetheme_showDialogTipMessage(LoginListener dialogMsg);

    //是否显示文本弹框
    boolean uicodetheme_needShowDialogTipMessage();

    //tourist login
    void uicodetheme_startTouristCheck(AdListener9 enableStateObserverProducer);

}
