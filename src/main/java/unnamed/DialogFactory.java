package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Makes the plain dialog that ActivityDialog shows. */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static AlertDialog create(Activity activity) {
        return new AlertDialog.Builder(activity).create();
    }
}
