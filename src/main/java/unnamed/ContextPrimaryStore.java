package unnamed;

import android.content.Context;

/** The primary store over the application context. */
public class ContextPrimaryStore implements PrimaryStore {
    private final Context context;

    public ContextPrimaryStore(Context context) {
        this.context = context;
    }
}
