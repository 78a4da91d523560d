package unnamed;

import android.app.Application;

/** The base of the SDK's modules that ModuleRegistry makes and sets up with the application. */
public abstract class BaseSdk implements ContextSource {
    @Override
    public void init(Application application) {
    }
}
