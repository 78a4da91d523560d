/*
 * Client-side Binder proxy for the com.google.android.gms.dynamite.IDynamiteLoader interface,
 * built around a remote binder handed to the base class. Each method puts its arguments into a
 * parcel from obtainParcel, sends it with a fixed transaction code through transact, reads one
 * value from the reply and recycles the reply before returning. The argument order and code of
 * each call must match the remote side exactly, because the parcel carries values by position and
 * not by name.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxy extends BinderProxyBase implements IInterface {

  public DynamiteLoaderProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
  }

  public final IObjectWrapper getRemoteModuleContext(IObjectWrapper iObjectWrapper, String string,
                                                     int i) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, iObjectWrapper);
    parcel.writeString(string);
    parcel.writeInt(i);
    // Code 2; the reply's strong binder is wrapped as an IObjectWrapper before the reply is
    // recycled, so the returned wrapper does not read from the recycled parcel.
    Parcel transact = transact(2, parcel);
    IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
    transact.recycle();
    return asInterface;
  }

  public final IObjectWrapper getModuleContext(IObjectWrapper iObjectWrapper, String string, int i)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, iObjectWrapper);
    parcel.writeString(string);
    parcel.writeInt(i);
    // Same argument layout as getRemoteModuleContext, sent with code 4.
    Parcel transact = transact(4, parcel);
    IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
    transact.recycle();
    return asInterface;
  }

  public final int getModuleVersion(IObjectWrapper iObjectWrapper, String string, boolean b)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, iObjectWrapper);
    parcel.writeString(string);
    // The flag goes through ParcelUtils.writeBoolean in the third slot, and the reply is read as a
    // single int.
    ParcelUtils.writeBoolean(parcel, b);
    Parcel transact = transact(3, parcel);
    int readInt = transact.readInt();
    transact.recycle();
    return readInt;
  }

  public final int getRemoteModuleVersion(IObjectWrapper iObjectWrapper, String string, boolean b)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, iObjectWrapper);
    parcel.writeString(string);
    ParcelUtils.writeBoolean(parcel, b);
    // Same layout as getModuleVersion, sent with code 5.
    Parcel transact = transact(5, parcel);
    int readInt = transact.readInt();
    transact.recycle();
    return readInt;
  }

  public final int getLoaderVersion() throws RemoteException {
    // Code 6 sends a parcel with no arguments added and reads one int back.
    Parcel transact = transact(6, obtainParcel());
    int readInt = transact.readInt();
    transact.recycle();
    return readInt;
  }

  public final IObjectWrapper getModuleContextWithTimeout(IObjectWrapper iObjectWrapper,
                                                          String string, boolean b, long j) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, iObjectWrapper);
    parcel.writeString(string);
    ParcelUtils.writeBoolean(parcel, b);
    // The long follows the flag; the call uses code 7.
    parcel.writeLong(j);
    Parcel transact = transact(7, parcel);
    IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
    transact.recycle();
    return asInterface;
  }

  public final IObjectWrapper getModuleContextWithFallback(IObjectWrapper iObjectWrapper,
                                                           String string, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, iObjectWrapper);
    parcel.writeString(string);
    parcel.writeInt(i);
    // The second wrapper is written last, after the int, and the call uses code 8.
    ParcelUtils.writeStrongInterface(parcel, iObjectWrapper2);
    Parcel transact = transact(8, parcel);
    IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
    transact.recycle();
    return asInterface;
  }
}
