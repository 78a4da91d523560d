package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConfigInitializer {

    /**
     * Impl init self
     *
     * @param context {@link Context}
     * @param config  {@link AdInitConfig}
     */
    void init(@NonNull Context context, @NonNull AdInitConfig config);

}
