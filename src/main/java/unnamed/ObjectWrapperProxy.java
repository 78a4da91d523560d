/*
 * Wraps a remote IBinder as an IObjectWrapper proxy, handing BinderProxyBase the interface
 * descriptor string.
 */
package unnamed;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperProxy extends BinderProxyBase implements IObjectWrapper {
    public ObjectWrapperProxy(final IBinder remote) {
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
