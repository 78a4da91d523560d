package unnamed;

import android.content.Context;
import android.os.Build;

public class ContextUtils {
    // On API 21-22 the application context is returned instead of the given one.
    public static Context getSafeContext(Context context) {
        int i = Build.VERSION.SDK_INT;
        return (i < 21 || i > 22) ? context : context.getApplicationContext();
    }
}
