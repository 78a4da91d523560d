package unnamed;

import android.app.Application;

/**
 * Interface for App initializer.
 */
public interface AppInitializer {

    void initialize(Application context);
}
