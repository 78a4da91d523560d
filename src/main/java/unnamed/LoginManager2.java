/*
 * The anti-addiction SDK's manager as its dialogs see it: whether the debug-only tourist button
 * shows, and the exit task the host app hands over for the tip dialog's button; and the sign-in
 * that LoginManager starts (isAllowed): the sign-in dialog, registering, and the account server's
 * answer.
 */
package unnamed;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.yao.guang.pack.bean.GameAccountLoginResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager2 {

    private static final LoginManager2 INSTANCE = new LoginManager2();

    private Task4 listener;
    private Application application;

    public static LoginManager2 getInstance() {
        return INSTANCE;
    }

    public boolean isDebugMode2() {
        return SdkFacade.isDebugMode();
    }

    public Task4 getListener() {
        return listener;
    }

    /** Keeps the application the sign-in runs in (LoginManager.init). */
    public void init(Application application) {
        this.application = application;
    }

    /**
     * Opens the sign-in dialog and reports what the user does there to the listener: a sign-in
     * (privacy policy accepted) or a registration goes to the account server, whose answer is the
     * signed-in account (onLoginSuccess, onRegisterSuccess) or its message (onLoginFailed, shown
     * in the form). False when init has not run: no sign-in starts then.
     */
    public boolean isAllowed(LoginListener loginListener) {
        if (application == null) {
            return false;
        }
        LoginDialog.newInstance(new LoginDialog.Listener2() {
            @Override
            public void onRegister2() {
                showRegister(loginListener);
            }

            @Override
            public void onLogin(AuthObserver observer, String account, String password, boolean isCheckPrivacyPolicy) {
                if (!isCheckPrivacyPolicy) {
                    observer.showPrivacyError();
                    return;
                }
                JSONObject params = new JSONObject();
                try {
                    params.put(StringCipherUtil.encode(""), account);
                    params.put(StringCipherUtil.encode(""), password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                post(StringCipherUtil.encode(""), params, data -> {
                    observer.dismiss();
                    loginListener.onLoginSuccess(toLoginResponse(data));
                }, message -> {
                    observer.showMessage(message);
                    loginListener.onLoginFailed(message);
                });
            }

            @Override
            public void onTourist() {
                loginListener.onTouristModeEnter();
            }

            @Override
            public void onClose2() {
            }

            @Override
            public void onUserProtocolClicked() {
                loginListener.onUserProtocolClicked();
            }

            @Override
            public void onPrivacyPolicyClicked() {
                loginListener.onPrivacyPolicyClicked();
            }
        }).show();
        return true;
    }

    private void showRegister(LoginListener loginListener) {
        RegisterDialog.newInstance(new RegisterDialog.RegisterListener() {
            @Override
            public void onRegister(PromptView dialog, String realName, String idNumber, String username, String password,
                                   String checkPassword, boolean isAgreePrivacy) {
                if (!isAgreePrivacy) {
                    dialog.showPrivacyError();
                    return;
                }
                JSONObject params = new JSONObject();
                try {
                    params.put(StringCipherUtil.encode(""), realName);
                    params.put(StringCipherUtil.encode(""), idNumber);
                    params.put(StringCipherUtil.encode(""), username);
                    params.put(StringCipherUtil.encode(""), password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                post(StringCipherUtil.encode(""), params, data -> {
                    dialog.dismiss();
                    loginListener.onRegisterSuccess();
                }, dialog::showMessage);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onUserProtocolClicked() {
                loginListener.onUserProtocolClicked();
            }

            @Override
            public void onPrivacyPolicyClicked() {
                loginListener.onPrivacyPolicyClicked();
            }
        }).show();
    }

    private interface Failure {
        void onFailure(String message);
    }

    /** Sends a call to the account server; the answer's data (or the error's message) comes back on the main thread. */
    private void post(String path, JSONObject params, Callbacks.ResponseListener<JSONArray> success, Failure failure) {
        new NetRequest.NetRequestBuilder(application, VolleyRequestQueues.getSecureRequestQueue(application))
                .setUrl(path)
                .setParams(params)
                .setListener(success)
                .setErrorListener(error -> failure.onFailure(error.getMessage()))
                .build2()
                .sendAsync();
    }

    /** The account in the answer's data (its first element), empty when it carries none. */
    private static GameAccountLoginResponse toLoginResponse(JSONArray data) {
        JSONObject account = data == null ? null : data.optJSONObject(0);
        return account == null ? new GameAccountLoginResponse()
                : JSON.parseObject(account.toString(), GameAccountLoginResponse.class);
    }
}
