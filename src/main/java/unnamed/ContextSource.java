package unnamed;

import android.app.Application;

/** A module that ModuleRegistry makes and sets up with the application. */
public interface ContextSource {
    void init(Application application);
}
