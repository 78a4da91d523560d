/*
 * Declares a fragment interface that can be called across processes through Android Binder, where
 * every method may throw RemoteException. Stub is the receiving side: dispatchTransaction maps
 * each numeric transaction code to one interface method. For each code it reads any arguments from
 * data in a fixed order, calls the method, then writes a no-exception header and any result into
 * reply. asInterface is the caller's entry point: it returns the in-process implementation when
 * one is registered under the descriptor string, and otherwise wraps the binder in
 * FragmentWrapperProxy. The descriptor in the Stub constructor and the one queried in asInterface
 * must stay identical.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

/**
 * Values pass as ObjectWrapper, Bundle, Intent, String and primitives; the transaction codes in
 * Stub.dispatchTransaction, not the order of these declarations, define the wire protocol.
 */
public interface FragmentWrapper extends IInterface {
    int getContainerId() throws RemoteException;

    @RecentlyNonNull
    ObjectWrapper getActivity() throws RemoteException;

    @RecentlyNullable
    FragmentWrapper getParentFragment() throws RemoteException;

    @RecentlyNonNull
Bundle getArguments() throws RemoteException;

void setHasOptionsMenu(boolean hasMenu) throws RemoteException;
    boolean isVisible() throws RemoteException;

    @RecentlyNonNull
    ObjectWrapper getResources() throws RemoteException;

    void setRetainInstance(boolean retain) throws RemoteException;
    boolean isHidden() throws RemoteException;

    @RecentlyNullable
    String getTag() throws RemoteException;

    void startActivityForResult(@RecentlyNonNull Intent intent, int requestCode) throws RemoteException;
    boolean isMenuVisible() throws RemoteException;

    void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException;
    int getId() throws RemoteException;

    void setTargetFragment(@RecentlyNonNull ObjectWrapper target) throws RemoteException;

    @RecentlyNonNull
    ObjectWrapper getView() throws RemoteException;

    void setMenuVisibility(boolean visible) throws RemoteException;
    boolean isInLayout() throws RemoteException;

    @RecentlyNullable
    FragmentWrapper getTargetFragment() throws RemoteException;

    boolean isRemoving() throws RemoteException;
    boolean isDetached() throws RemoteException;

    boolean isRetainInstance() throws RemoteException;
    boolean isResumed() throws RemoteException;

    void startActivity(@RecentlyNonNull Intent intent) throws RemoteException;
    boolean isAdded() throws RemoteException;

    void setHost(@RecentlyNonNull ObjectWrapper host) throws RemoteException;
    /**
     * Subclasses supply the FragmentWrapper methods, and this class turns incoming transactions
     * into calls on them.
     */
    public abstract static class Stub extends InterfaceBinder implements FragmentWrapper {
        @RecentlyNonNull
        public static FragmentWrapper asInterface(@RecentlyNonNull IBinder obj) {
            if(obj == null) {
                return null;
            }

            // queryLocalInterface yields the local object only when the binder lives in this
            // process under this exact descriptor; across processes it yields null and the proxy
            // path is taken.
            IInterface iface = obj.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");
            // A local object that does not implement FragmentWrapper also falls through to the
            // proxy.
            if(iface instanceof FragmentWrapper) {
                return (FragmentWrapper)iface;
            }

            return new FragmentWrapperProxy(obj);
        }

        /**
         * Passes the descriptor to InterfaceBinder; it must match the string used in asInterface.
         */
        public Stub() {
            super("com.google.android.gms.dynamic.IFragmentWrapper");
        }

        @Override
        public final boolean dispatchTransaction(int fn, @RecentlyNonNull Parcel data, @RecentlyNonNull Parcel reply, int flags) throws RemoteException {
            switch(fn) {
            case 2:
                final ObjectWrapper view = this.getView();
                // The status header goes before the result so the caller reads status first and
                // payload second; every case below keeps that order.
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, view);
                break;
            case 3:
                final Bundle arguments = this.getArguments();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, arguments);
                break;
            case 4:
                final int n = this.getContainerId();
                reply.writeNoException();
                reply.writeInt(n);
                break;
            case 5:
                final FragmentWrapper targetFragment = this.getTargetFragment();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, targetFragment);
                break;
            case 6:
                final ObjectWrapper activity = this.getActivity();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, activity);
                break;
            case 7:
                final boolean hidden = this.isHidden();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, hidden);
                break;
            case 8:
                final String tag = this.getTag();
                reply.writeNoException();
                reply.writeString(tag);
                break;
            case 9:
                final FragmentWrapper parentFragment = this.getParentFragment();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, parentFragment);
                break;
            case 10:
                final int id = this.getId();
                reply.writeNoException();
                reply.writeInt(id);
                break;
            case 11:
                final boolean menuVisible = this.isMenuVisible();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, menuVisible);
                break;
            case 12:
                final ObjectWrapper resources = this.getResources();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, resources);
                break;
            case 13:
                final boolean andAdded1 = this.isInLayout();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, andAdded1);
                break;
            case 14:
                final boolean andAdded = this.isVisible();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, andAdded);
                break;
            case 15:
                final boolean retainInstance = this.isRetainInstance();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, retainInstance);
                break;
            case 16:
                final boolean removing = this.isRemoving();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, removing);
                break;
            case 17:
                final boolean resumed = this.isResumed();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, resumed);
                break;
            case 18:
                final boolean added = this.isAdded();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, added);
                break;
            case 19:
                final boolean detached = this.isDetached();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, detached);
                break;
            case 20:
                // The argument arrives as a binder and becomes an ObjectWrapper before the call;
                // setter cases write only the status header, no payload.
                this.setTargetFragment(ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 21:
                this.setRetainInstance(ParcelUtils.readBoolean(data));
                reply.writeNoException();
                break;
            case 22:
                this.setHasOptionsMenu(ParcelUtils.readBoolean(data));
                reply.writeNoException();
                break;
            case 23:
                this.setMenuVisibility(ParcelUtils.readBoolean(data));
                reply.writeNoException();
                break;
            case 24:
                this.setUserVisibleHint(ParcelUtils.readBoolean(data));
                reply.writeNoException();
                break;
            case 25:
                this.startActivity(ParcelUtils.createParcelable(data, Intent.CREATOR));
                reply.writeNoException();
                break;
            case 26:
                // Reads must follow the caller's write order, the Intent first and then the
                // request code; swapping them would misparse the parcel.
                this.startActivityForResult(ParcelUtils.createParcelable(data, Intent.CREATOR), data.readInt());
                reply.writeNoException();
                break;
            case 27:
                this.setHost(ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            // Unknown codes return false and leave reply untouched.
            default:
                return false;
            }

            // Reached after every handled case, signalling that reply is complete.
            return true;
        }
    }
}
