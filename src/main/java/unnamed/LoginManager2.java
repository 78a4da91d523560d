/*
 * The anti-addiction SDK's manager as its dialogs see it: whether the debug-only tourist button
 * shows, and the exit task the host app hands over for the tip dialog's button.
 */
package unnamed;

public class LoginManager2 {

    private static final LoginManager2 INSTANCE = new LoginManager2();

    private Task4 listener;

    public static LoginManager2 getInstance() {
        return INSTANCE;
    }

    public boolean isDebugMode2() {
        return SdkFacade.isDebugMode();
    }

    public Task4 getListener() {
        return listener;
    }
}
