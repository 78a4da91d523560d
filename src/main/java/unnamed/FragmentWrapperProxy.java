package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The calling side of FragmentWrapper: each method sends its transaction code (the ones that
 * FragmentWrapper.Stub.dispatchTransaction reads) and arguments over the binder and reads the reply.
 */
final class FragmentWrapperProxy implements FragmentWrapper {
    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IFragmentWrapper";

    private final IBinder remote;

    FragmentWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private static Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends the call and gives the reply, its status header already read (a failure on the other side is thrown here). */
    private Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override
    public ObjectWrapper getView() throws RemoteException {
        Parcel reply = transact(2, request());
        try {
            return ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
        }
    }

    @Override
    public Bundle getArguments() throws RemoteException {
        Parcel reply = transact(3, request());
        try {
            return ParcelUtils.createParcelable(reply, Bundle.CREATOR);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getContainerId() throws RemoteException {
        Parcel reply = transact(4, request());
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public FragmentWrapper getTargetFragment() throws RemoteException {
        Parcel reply = transact(5, request());
        try {
            return FragmentWrapper.Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
        }
    }

    @Override
    public ObjectWrapper getActivity() throws RemoteException {
        Parcel reply = transact(6, request());
        try {
            return ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean isHidden() throws RemoteException {
        Parcel reply = transact(7, request());
        try {
            return ParcelUtils.readBoolean(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public String getTag() throws RemoteException {
        Parcel reply = transact(8, request());
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public FragmentWrapper getParentFragment() throws RemoteException {
        Parcel reply = transact(9, request());
        try {
            return FragmentWrapper.Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getId() throws RemoteException {
        Parcel reply = transact(10, request());
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean isMenuVisible() throws RemoteException {
        Parcel reply = transact(11, request());
        try {
            return ParcelUtils.readBoolean(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public ObjectWrapper getResources() throws RemoteException {
        Parcel reply = transact(12, request());
        try {
            return ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean isInLayout() throws RemoteException {
        Parcel reply = transact(13, request());
        try {
            return ParcelUtils.readBoolean(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean isVisible() throws RemoteException {
        Parcel reply = transact(14, request());
        try {
            return ParcelUtils.readBoolean(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean isRetainInstance() throws RemoteException {
        Parcel reply = transact(15, request());
        try {
            return ParcelUtils.readBoolean(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean isRemoving() throws RemoteException {
        Parcel reply = transact(16, request());
        try {
            return ParcelUtils.readBoolean(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean isResumed() throws RemoteException {
        Parcel reply = transact(17, request());
        try {
            return ParcelUtils.readBoolean(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean isAdded() throws RemoteException {
        Parcel reply = transact(18, request());
        try {
            return ParcelUtils.readBoolean(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean isDetached() throws RemoteException {
        Parcel reply = transact(19, request());
        try {
            return ParcelUtils.readBoolean(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public void setTargetFragment(ObjectWrapper target) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeStrongInterface(data, target);
        transact(20, data).recycle();
    }

    @Override
    public void setRetainInstance(boolean retain) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeBoolean(data, retain);
        transact(21, data).recycle();
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeBoolean(data, hasMenu);
        transact(22, data).recycle();
    }

    @Override
    public void setMenuVisibility(boolean visible) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeBoolean(data, visible);
        transact(23, data).recycle();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeBoolean(data, isVisibleToUser);
        transact(24, data).recycle();
    }

    @Override
    public void startActivity(Intent intent) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeParcelable(data, intent);
        transact(25, data).recycle();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeParcelable(data, intent);
        data.writeInt(requestCode);
        transact(26, data).recycle();
    }

    @Override
    public void setHost(ObjectWrapper host) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeStrongInterface(data, host);
        transact(27, data).recycle();
    }

}
