package unnamed;

import android.content.Context;

/** Opens the page that a jump's JSON text names; false when the text is not for this handler. */
public abstract class JumpHandler {
    public abstract boolean openWebPage(Context context, String str);
}
