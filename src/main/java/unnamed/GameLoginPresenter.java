/*
 * Runs a login and anti-addiction dialog flow. It builds a set of dialogs, answers the callbacks
 * of the dialog-host interfaces it implements, and sends credentials to two API objects. A
 * successful result saves a session in UsageStore and notifies the stored AdListener9; a failure
 * is reported back to the calling view. Form input from the seven-argument onRegister is validated
 * and sent through requestGameLogin, and on success completeLogin continues the flow. Account
 * logins from showAlert and fetchAccountLogin both feed applyLoginResponse. The loginListener
 * field is shared state: three entry points set it, and every notification reads it after a null
 * check.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.yao.guang.pack.bean.GameAccountLoginResponse;
import com.yao.guang.pack.dialog.BaseAntiDialog;

import java.text.ParseException;

/**
 * One instance acts as host for the four dialog factories and as a LoginSession listener. The
 * factory dialogs are built in the constructor; the others are built on first request and then
 * reused.
 */
public class GameLoginPresenter implements ProgressDialogFactory.ProgressDialogHost, NoticeDialogFactory.NoticeDialogHost, RetryDialogFactory.RetryDialogHost, ErrorDialogFactory.ErrorDialogHost, LoginSessionListener, LoginContract {

    /**
     * Built lazily by onRegister() as anti-addiction dialog kind 0. confirmDialog uses kind 1 and
     * warningDialog uses kind 2, each created in its own accessor.
     */
    private BaseAntiDialog alertDialog;
    /**
     * May be null, so every use is guarded. It is replaced, not combined, by onDialogShown,
     * onResultReceived and showAlert; showAlert replaces it only with a non-null value.
     */
    private AdListener9 loginListener;
    private BaseAntiDialog warningDialog;
    /**
     * Non-null only when AppManager was enabled at construction. The same object is assigned to
     * progressDialog, and completeLogin also passes it as an AuthObserver.
     */
    private TimedTask timedTask;
    private BaseAntiDialog progressDialog;
    private BaseAntiDialog confirmDialog;
    private BaseAntiDialog noticeDialog;
    private BaseAntiDialog retryDialog;
    /**
     * Lazily built by getInput as a LoginFailureDialog and reused on later calls.
     */
    private BaseAntiDialog tipDialog;
    private BaseAntiDialog errorDialog;
    private AccountApi accountApi;
    private GameLoginApi gameLoginApi;

    public GameLoginPresenter() {
        // The flag is read once here to decide which object serves as the progress dialog for this
        // presenter's lifetime.
        if (AppManager.getInstance().isEnabled()) {
            // Each callback of the timed task forwards to a presenter method, so timed-task events
            // take the same paths as events from the factory dialogs.
            timedTask = TimedTask.create(new TimedTask.TimedTaskCallback() {

                @Override
                public void notifyDismissed() {
                    // b and c are wall-clock milliseconds taken around the call. The difference is
                    // printed only when it exceeds the fixed constant. This pattern wraps almost
                    // every body below.
                    long b = System.currentTimeMillis();
                    GameLoginPresenter.this.notifyDismissed();
                    long c = System.currentTimeMillis();
                    if (c - b > 1756375967864L) {
                        System.out.println((c - b) + "");
                    }
                }

                @Override
                public void onRegister(PromptView resultCallback,  String lastLoginTime, String s) {
                    long b = System.currentTimeMillis();
                    // Both the oaid and androidId arguments receive the same DeviceInfo2 device
                    // id; the view passed in becomes the target for the result.
                    GameLoginPresenter.requestGameLoginFor(GameLoginPresenter.this, resultCallback,  lastLoginTime, s, DeviceInfo2.getDeviceId(Utils.getApp()), DeviceInfo2.getDeviceId(Utils.getApp()));
                    long c = System.currentTimeMillis();
                    if (c - b > 1756375967864L) {
                        System.out.println((c - b) + "");
                    }
                }

                @Override
                public void onTourist() {
                    long b = System.currentTimeMillis();
                    GameLoginPresenter.this.onTourist();
                    long c = System.currentTimeMillis();
                    if (c - b > 1756375967864L) {
                        System.out.println((c - b) + "");
                    }
                }

                @Override
                public void onClose() {
                    long b = System.currentTimeMillis();
                    // The timed task's close maps to onClose2, which shows the progress dialog,
                    // not to onClose, which shows the kind-1 confirm dialog.
                    GameLoginPresenter.this.onClose2();
                    long c = System.currentTimeMillis();
                    if (c - b > 1756375967864L) {
                        System.out.println((c - b) + "");
                    }
                }

                @Override
                public void notifyCancelled() {
                    long b = System.currentTimeMillis();
                    GameLoginPresenter.this.notifyCancelled();
                    long c = System.currentTimeMillis();
                    if (c - b > 1756375967864L) {
                        System.out.println((c - b) + "");
                    }
                }
            });
            // From here progressDialog and timedTask are one object. So showProgressDialog
            // displays the timed task, and isCheckEnabled checks it once through this field.
            progressDialog = timedTask;
        } else {
            progressDialog = ProgressDialogFactory.create(this);
        }
        // Each factory receives this presenter as host, so button events from these dialogs come
        // back into the methods below.
        noticeDialog = NoticeDialogFactory.newInstance(this);
        retryDialog = RetryDialogFactory.newInstance(this);
        errorDialog = ErrorDialogFactory.newInstance(this);
        accountApi = new AccountApi();
        gameLoginApi = new GameLoginApi();
    }

    private void requestGameLogin(PromptView resultCallback, final String lastLoginTime, String password, String oaid, String androidId) {
        long b = System.currentTimeMillis();
        // Arguments go to the API in the order oaid, androidId, lastLoginTime, password. The
        // outcome arrives through the callback, either as a failure message or as data.
        gameLoginApi.login(oaid, androidId, lastLoginTime, password, new ResultCallback5<Object>() {
            @Override
            public void onFail(String msg) {
                long b = System.currentTimeMillis();
                // Records the failure with EventTracker2, appending the server message to the
                // second encoded value, then shows the message as the view's title.
                EventTracker2.log(StringCipherUtil.encode(""), StringCipherUtil.encode("") + msg);
                GameLoginPresenter.reportResultFor(GameLoginPresenter.this, resultCallback, msg);
                long c = System.currentTimeMillis();
                if (c - b > 1756375967864L) {
                    System.out.println((c - b) + "");
                }
            }

            @Override
            public void onSuccess(Object data) {
                long b = System.currentTimeMillis();
                EventTracker2.log(StringCipherUtil.encode(""), StringCipherUtil.encode("") + data);
                // Success only logs the returned data; the result object is not parsed here.
                // completeLogin then decides the next dialog.
                GameLoginPresenter.completeLoginFor(GameLoginPresenter.this, resultCallback);
                long c = System.currentTimeMillis();
                if (c - b > 1756375967864L) {
                    System.out.println((c - b) + "");
                }
            }
        });
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    private void applyLoginResponse(AuthObserver inputCallback, final String lastLoginTime, GameAccountLoginResponse resp, boolean notifySuccess, boolean startLogin) {
        long b = System.currentTimeMillis();
        // A null view is allowed; fetchAccountLogin always passes null here.
        if (inputCallback != null) {
            inputCallback.dismiss();
        }
        // Usage data is reset before the new session is written, so the saved token, device id,
        // play-hour limit and adult flag start from a reset store.
        UsageStore.getInstance().resetAll();
        // The maximum play hours are narrowed by an int cast before saving.
        int juvenilesPlayGameMaxHour = (int) resp.getJuvenilesPlayGameMaxHour();
        UsageStore.getInstance().saveSession(lastLoginTime, resp.getToken(), resp.getDeviceId(), juvenilesPlayGameMaxHour, resp.getIsAdult());
        // The two flags work independently. For example, onConfirm leads here with notifySuccess
        // false and startLogin true: the session is saved and the presenter registers with
        // LoginSession, but onLoginSuccess is not called.
        if (loginListener != null && notifySuccess) {
            loginListener.onLoginSuccess(resp);
        }
        if (startLogin) {
            launchGameLogin();
        }
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    private void fetchAccountLogin(final String lastLoginTime, String password, final boolean notifySuccess, final boolean startLogin) {
        long b = System.currentTimeMillis();
        // Uses queryAccount, not loginAccount, with the stored credentials supplied by
        // onResultReceived.
        accountApi.queryAccount(lastLoginTime, password, new ResultCallback5() {

            // Extra method on the anonymous callback, reached only from onSuccess. The cast there
            // throws ClassCastException if the data is not a GameAccountLoginResponse.
            public void applyResponse(GameAccountLoginResponse resp) {
                long b = System.currentTimeMillis();
                GameLoginPresenter.applyLoginResponseFor(GameLoginPresenter.this, null, lastLoginTime, resp, notifySuccess, startLogin);
                long c = System.currentTimeMillis();
                if (c - b > 1756375967864L) {
                    System.out.println((c - b) + "");
                }
            }

            @Override
            public void onFail(String message) {
                long b = System.currentTimeMillis();
                // On failure the message is shown as a long toast, the progress dialog is shown
                // again, and stored usage is cleared last.
                Toast.makeText(SdkFacade.getApp(), message, Toast.LENGTH_LONG).show();
                GameLoginPresenter.showLoginDialogFor(GameLoginPresenter.this);
                UsageStore.getInstance().clearAll();
                long c = System.currentTimeMillis();
                if (c - b > 1756375967864L) {
                    System.out.println((c - b) + "");
                }
            }

            @Override
            public void onSuccess(Object o) {
                long b = System.currentTimeMillis();
                applyResponse((GameAccountLoginResponse) o);
                long c = System.currentTimeMillis();
                if (c - b > 1756375967864L) {
                    System.out.println((c - b) + "");
                }
            }
        });
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    private void handleFailure(AuthObserver inputCallback, String msg) {
        long b = System.currentTimeMillis();
        // When LoginSession reports a logged-in state, the tip dialog replaces the inline message.
        // Otherwise the message goes to the view if there is one. The listener hears about the
        // failure in both cases.
        if (LoginSession.getInstance().isLoggedIn()) {
            getInput();
        } else if (inputCallback != null) {
            inputCallback.showMessage(msg);
        }
        if (loginListener != null) {
            loginListener.onLoginFailure(msg);
        }
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    /**
     * Static entry points like this one forward to the matching instance method on the given
     * target. The anonymous callbacks use them to reach the presenter.
     */
    public static void showLoginDialogFor(GameLoginPresenter target) {
        long b = System.currentTimeMillis();
        target.showProgressDialog();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    private void launchGameLogin() {
        long b = System.currentTimeMillis();
        // Each call registers this presenter again. It is called from applyLoginResponse when
        // startLogin is set, and from onGoLogin.
        LoginSession.getInstance().addListener(this);
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    private void showLogoutConfirm(ConfirmCallback callback) {
        long b = System.currentTimeMillis();
        // A new confirm dialog is built on every call. Stored usage is cleared before the callback
        // runs, and a null callback only skips the notification.
        LogoutConfirmDialog.newInstance(() -> {
            long b2 = System.currentTimeMillis();
            UsageStore.getInstance().clearAll();
            if (callback != null) {
                callback.onConfirm();
            }
            long c2 = System.currentTimeMillis();
            if (c2 - b2 > 1756375967864L) {
                System.out.println((c2 - b2) + "");
            }
        }).show();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    private void showNoticeDialog() {
        long b = System.currentTimeMillis();
        noticeDialog.show();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    private void showRetryDialog() {
        long b = System.currentTimeMillis();
        retryDialog.show();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    private void showProgressDialog() {
        long b = System.currentTimeMillis();
        progressDialog.show();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    private void reportResult(PromptView formCallback, String s) {
        long b = System.currentTimeMillis();
        // A null view makes this a no-op, so a failure with no view leaves only the event log
        // entry.
        if (formCallback != null) {
            formCallback.showTitle(s);
        }
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    public static void requestGameLoginFor(GameLoginPresenter target, PromptView resultCallback, String lastLoginTime, String password, String oaid, String androidId) {
        long b = System.currentTimeMillis();
        target.requestGameLogin(resultCallback, lastLoginTime, password, oaid, androidId);
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    public static void completeLoginFor(GameLoginPresenter target, PromptView resultCallback) {
        long b = System.currentTimeMillis();
        target.completeLogin(resultCallback);
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void notifyDismissed() {
        long b = System.currentTimeMillis();
        if (loginListener != null) {
            loginListener.notifyDismissed();
        }
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onCancel() {
        long b = System.currentTimeMillis();
        // Several host callbacks end here: onCancel, onTouristMode, onClose2, onRegisterClicked
        // and the static showLoginDialogFor all just show the progress dialog.
        showProgressDialog();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onDialogShown(AdListener9 listener) {
        long b = System.currentTimeMillis();
        // The listener is stored before the dialog appears, so events raised from that dialog
        // reach the new listener.
        loginListener = listener;
        showProgressDialog();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onTouristMode() {
        long b = System.currentTimeMillis();
        showProgressDialog();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onResultReceived(boolean startLogin, boolean notifySuccess, AdListener9 listener) {
        long b = System.currentTimeMillis();
        // The parameter order is startLogin, notifySuccess, but fetchAccountLogin takes them the
        // other way round; the names are passed across by name, not position. The stored label
        // becomes lastLoginTime and the stored string becomes the password.
        loginListener = listener;
        UsageStore usageStore = UsageStore.getInstance();
        String password = usageStore.getString();
        fetchAccountLogin(usageStore.getLabel(), password, notifySuccess, startLogin);
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void getInput() {
        long b = System.currentTimeMillis();
        if (tipDialog == null) {
            tipDialog = new LoginFailureDialog();
        }
        tipDialog.show();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onGoLogin() {
        long b = System.currentTimeMillis();
        // Logs the event and records one use in UsageStore before notifying the listener and
        // registering with LoginSession.
        EventTracker2.log(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        UsageStore.getInstance().recordUse();
        if (loginListener != null) {
            loginListener.onGoLogin();
        }
        launchGameLogin();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onRegister() {
        long b = System.currentTimeMillis();
        if (alertDialog == null) {
            // The dialog is created only once; later calls re-show the same instance.
            alertDialog = AntiAddictionDialog.create(0);
        }
        alertDialog.show();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onClose() {
        long b = System.currentTimeMillis();
        if (confirmDialog == null) {
            confirmDialog = AntiAddictionDialog.create(1);
        }
        confirmDialog.show();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void reportError(AuthObserver inputCallback, String lastLoginTime, String s) {
        long b = System.currentTimeMillis();
        // Passes a null listener, so the listener already stored is kept.
        showAlert(inputCallback, lastLoginTime, s, null);
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onRegister2() {
        long b = System.currentTimeMillis();
        showRetryDialog();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onLogin(AuthObserver inputCallback, final String lastLoginTime, String s, boolean notifySuccess) {
        long b = System.currentTimeMillis();
        // Checks run in this order. A false notifySuccess gives the privacy error even when both
        // fields are filled. For example, notifySuccess true with an empty lastLoginTime gives the
        // password error. The view is dereferenced in both error branches, so it must be non-null
        // there.
        if (!notifySuccess) {
            inputCallback.showPrivacyError();
        } else if (!TextUtils.isEmpty(lastLoginTime) && !TextUtils.isEmpty(s)) {
            reportError(inputCallback, lastLoginTime, s);
        } else {
            inputCallback.showPasswordError();
        }
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onPrivacyAccepted() {
        long b = System.currentTimeMillis();
        // Accepting privacy shows the error-factory dialog built in the constructor.
        errorDialog.show();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onEvent(ConfirmCallback callback) {
        long b = System.currentTimeMillis();
        showLogoutConfirm(callback);
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public BaseAntiDialog getDialog() {
        long b = System.currentTimeMillis();
        // Kind 2 is created on the first call. The dialog is shown before it is returned, so
        // callers receive a dialog that is already visible.
        if (warningDialog == null) {
            warningDialog = AntiAddictionDialog.create(2);
        }
        warningDialog.show();
        BaseAntiDialog dialog = warningDialog;
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
        return dialog;
    }

    @Override 
    public void onTourist() {
        long b = System.currentTimeMillis();
        showNoticeDialog();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onClose2() {
        long b = System.currentTimeMillis();
        showProgressDialog();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    // True while any of the presenter's dialogs is on screen.
    @Override 
    public boolean isCheckEnabled() {
        long b = System.currentTimeMillis();
        // Dialogs not yet created appear as null entries; isDialogShowing counts them as not
        // showing.
        BaseAntiDialog[] dialogs = { progressDialog, retryDialog, noticeDialog, errorDialog, tipDialog, alertDialog, confirmDialog, warningDialog };
        boolean result = false;
        for (BaseAntiDialog dialog : dialogs) {
            // Because || short-circuits, isDialogShowing is skipped once a showing dialog is
            // found. For example, if progressDialog is showing, the other seven are not queried.
            result = result || isDialogShowing(dialog);
        }
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
        return result;
    }

    @Override 
    public void notifyCancelled() {
        long b = System.currentTimeMillis();
        if (loginListener != null) {
            loginListener.notifyCancelled();
        }
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onExitClicked() {
        long b = System.currentTimeMillis();
        // Runs the task registered with AppManager, if any; otherwise exit does nothing here.
        Task4 task = AppManager.getInstance().getListener();
        if (task != null) {
            task.run();
        }
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onRegisterClicked() {
        long b = System.currentTimeMillis();
        showProgressDialog();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void onConfirm(AdListener9 listener) {
        long b = System.currentTimeMillis();
        // Fixed flags make a confirmation save the session and register with LoginSession without
        // sending onLoginSuccess.
        onResultReceived(true, false, listener);
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    private boolean isDialogShowing(BaseAntiDialog dialog) {
        long b = System.currentTimeMillis();
        // A null dialog counts as not showing, which lets lazily created fields be checked before
        // first use.
        boolean result = dialog != null && dialog.isShowing();
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
        return result;
    }

    private void completeLogin(PromptView resultCallback) {
        long b = System.currentTimeMillis();
        if (loginListener != null) {
            // onLoginStart fires before either branch, so the listener hears it whether or not the
            // timed task is in use.
            loginListener.onLoginStart();
        }
        // With AppManager enabled, the flow continues as an account login through reportError. The
        // timed task serves as the view, and the device id fills both the lastLoginTime and s
        // arguments. Otherwise the form view is dismissed and completed, and the progress dialog
        // is shown.
        if (AppManager.getInstance().isEnabled()) {
            reportError(timedTask, DeviceInfo2.getDeviceId(Utils.getApp()), DeviceInfo2.getDeviceId(Utils.getApp()));
        } else {
            if (resultCallback != null) {
                resultCallback.dismiss();
                resultCallback.onComplete();
            }
            showProgressDialog();
        }
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    public static void reportResultFor(GameLoginPresenter target, PromptView formCallback, String s) {
        long b = System.currentTimeMillis();
        target.reportResult(formCallback, s);
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    public static void handleFailureFor(GameLoginPresenter target, AuthObserver inputCallback, String msg) {
        long b = System.currentTimeMillis();
        target.handleFailure(inputCallback, msg);
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    public static void applyLoginResponseFor(GameLoginPresenter target, AuthObserver inputCallback, String lastLoginTime, GameAccountLoginResponse resp, boolean notifySuccess, boolean startLogin) {
        long b = System.currentTimeMillis();
        target.applyLoginResponse(inputCallback, lastLoginTime, resp, notifySuccess, startLogin);
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    @Override 
    public void showAlert(AuthObserver inputCallback, String lastLoginTime, String password, AdListener9 listener) {
        long b = System.currentTimeMillis();
        // A null listener keeps the stored one. This is how reportError reuses the listener set by
        // an earlier call.
        if (listener != null) {
            loginListener = listener;
        }
        // Success calls applyLoginResponse with both flags true: it notifies onLoginSuccess and
        // registers with LoginSession. Failure goes to handleFailure.
        accountApi.loginAccount(lastLoginTime, password, new ResultCallback5() {
            public void applyResponse(GameAccountLoginResponse resp) {
                long b = System.currentTimeMillis();
                GameLoginPresenter.applyLoginResponseFor(GameLoginPresenter.this, inputCallback, lastLoginTime, resp, true, true);
                long c = System.currentTimeMillis();
                if (c - b > 1756375967864L) {
                    System.out.println((c - b) + "");
                }
            }

            @Override
            public void onFail(String message) {
                long b = System.currentTimeMillis();
                GameLoginPresenter.handleFailureFor(GameLoginPresenter.this, inputCallback, message);
                long c = System.currentTimeMillis();
                if (c - b > 1756375967864L) {
                    System.out.println((c - b) + "");
                }
            }

            @Override
            public void onSuccess(Object o) {
                long b = System.currentTimeMillis();
                applyResponse((GameAccountLoginResponse) o);
                long c = System.currentTimeMillis();
                if (c - b > 1756375967864L) {
                    System.out.println((c - b) + "");
                }
            }
        });
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

    // Validates the form input and, when everything is accepted, starts the game login request.
    @Override
    public void onRegister(PromptView resultCallback, String lastLoginTime, String password, String oaid, String androidId,
            String confirmAndroidId, boolean privacyAccepted) {
        long b = System.currentTimeMillis();
        // All five fields must be non-empty; if any is empty, the input error is shown and no
        // request is sent.
        if (!TextUtils.isEmpty(lastLoginTime) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(oaid)
                && !TextUtils.isEmpty(androidId) && !TextUtils.isEmpty(confirmAndroidId)) {
            // The two android ids must match exactly. For example, "a1" against "a2" shows the
            // input error and stops.
            if (!androidId.equals(confirmAndroidId)) {
                resultCallback.showInputError();
            } else {
                String checkMessage = StringCipherUtil.encode("");
                // If validate throws ParseException, checkMessage keeps its initial value, and the
                // emptiness test below decides on that value.
                try {
                    checkMessage = InputValidator.validate(password);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Any non-empty validator message ends the attempt with a check error before
                // privacy is looked at.
                if (!TextUtils.isEmpty(checkMessage)) {
                    resultCallback.showCheckError(checkMessage);
                    long c = System.currentTimeMillis();
                    if (c - b > 1756375967864L) {
                        System.out.println((c - b) + "");
                    }
                    return;
                }
                // Privacy is checked after password validation, so a password problem is reported
                // first.
                if (!privacyAccepted) {
                    resultCallback.showPrivacyError();
                    long c = System.currentTimeMillis();
                    if (c - b > 1756375967864L) {
                        System.out.println((c - b) + "");
                    }
                    return;
                }
                // This request carries the oaid and androidId from the form, not the device id
                // that the timed-task path uses.
                requestGameLogin(resultCallback, lastLoginTime, password, oaid, androidId);
            }
        } else {
            resultCallback.showInputError();
        }
        long c = System.currentTimeMillis();
        if (c - b > 1756375967864L) {
            System.out.println((c - b) + "");
        }
    }

}
