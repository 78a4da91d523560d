package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** A binder handle to an object of another side (an activity, a view, resources) that FragmentWrapper passes around. */
public interface ObjectWrapper extends IInterface {

    /** The receiving side; {@link #asInterface} gives the local object or a handle on the binder. */
    abstract class ObjectWrapperStub extends InterfaceBinder implements ObjectWrapper {
        static final String DESCRIPTOR = StringCipherUtil.encode("");

        protected ObjectWrapperStub() {
            super(DESCRIPTOR);
        }

        public static ObjectWrapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface instanceof ObjectWrapper) {
                return (ObjectWrapper) iface;
            }
            return () -> obj;
        }
    }
}
