/*
 * Client-side Binder proxy that turns each CertificatesApi call into one transaction on the
 * wrapped IBinder under the given interface descriptor. Each method obtains a parcel, writes its
 * arguments in a fixed order, transacts with a method-specific code, reads the result from the
 * reply and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public final class CertificatesApiProxy extends BinderProxyBase implements CertificatesApi {
    public CertificatesApiProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
    
    @Override
    public final zzq queryCertificates(final zzn query) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, query);
        // The transaction code and the argument order must match what the remote side reads, or
        // the call gets the wrong arguments or result.
        final Parcel reply = this.transact(6, data);
        final zzq result = ParcelUtils.readParcelable(reply, zzq.CREATOR);
        reply.recycle();
        return result;
    }
    
    @Override
    public final boolean checkCertificate(final zzs request, final ObjectWrapper objectWrapper) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        final Parcel reply = this.transact(5, data);
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }
    
    @Override
    public final boolean isTrustedSignature() throws RemoteException {
        // No arguments are written; the freshly obtained parcel is sent as is.
        final Parcel reply = this.transact(7, this.obtainParcel());
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
