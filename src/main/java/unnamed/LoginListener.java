/*
 * The outcome of the anti-addiction sign-in that LoginManager2.isAllowed starts: registered,
 * signed in (with the account), failed, one of the agreement links opened, or tourist mode; and
 * the optional steps of the sign-in dialogs in between.
 */
package unnamed;

import com.yao.guang.pack.bean.GameAccountLoginResponse;

public interface LoginListener {

    void onRegisterSuccess();

    void onLoginSuccess(GameAccountLoginResponse response);

    void onLoginFailed(String errorMsg);

    void onUserProtocolClicked();

    void onPrivacyPolicyClicked();

    void onTouristModeEnter();
}
