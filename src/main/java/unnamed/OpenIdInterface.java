/*
 * Binder interface whose Stub gives callers either the in-process implementation or a Proxy2 that
 * sends calls across a binder. Proxy2 packs three string arguments into a parcel and reads back
 * one string reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface extends IInterface {
    abstract class Stub extends Binder implements OpenIdInterface {

        public static OpenIdInterface asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) return null;
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            // An object from queryLocalInterface is used directly only if it implements
            // OpenIdInterface; otherwise the binder is wrapped in a new Proxy2.
            return (iInterface == null || !(iInterface instanceof OpenIdInterface)) ? new Proxy2(binder) : (OpenIdInterface) iInterface;
        }

        public static class Proxy2 implements OpenIdInterface {

            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            public String getIdentifier(String str,String str2,String str3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token is the same descriptor string that asInterface queries, so both
                    // sides agree on the interface.
                    obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    obtain.writeString(str3);
                    remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the remote side wrote to the reply before the result
                    // string is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Both parcels are recycled even when the transaction or reading throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

    }

}
