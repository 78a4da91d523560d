/*
 * Base of the modules that ModuleRegistry makes and sets up with the application: keeps the
 * application for the module's own use.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public abstract class AbstractAliModule implements ContextSource {

    protected Application application;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    public void onAppCreate(Application application) {
    }

    /** The application the module was set up with. */
    public Context getContext() {
        return application;
    }
}
