/*
 * Receives binder transactions for RemoteCallback and turns the callback transaction into a call
 * to the abstract onCallback, which subclasses implement. asInterface works the other way: it
 * gives callers either the local object or a RemoteProxy3 that wraps a remote binder.
 */
package app.ui;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local-side IPC implementation stub class.
 */
public abstract class ResultReceiverStub extends Binder implements RemoteCallback {
    /**
     * This is the only transaction code handled besides the interface query, so a sender must use
     * this value for onCallback to run.
     */
    public static final int CALLBACK_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION;

    /**
     * Construct the stub and attach it to the interface.
     */
    public ResultReceiverStub() {
        // Registering under DESCRIPTOR lets queryLocalInterface on this binder return this same
        // object when the caller is in the same process.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into a RemoteCallback
     * interface, generating a proxy if needed.
     */
    public static RemoteCallback asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        // A non-null result of the matching type means the binder is local, so it is returned
        // directly and no proxy is built.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof RemoteCallback))) {
            return ((RemoteCallback)iin);
        }
        return new RemoteProxy3(obj);
    }

    @Override public IBinder asBinder() {
        return this;
    }

    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only codes in the user call range are checked against the interface token.
        // INTERFACE_TRANSACTION lies outside that range and skips the check.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
        }

        String descriptor = DESCRIPTOR;
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(descriptor);
                return true;
            // Reads the int result code first and then the Bundle, so the sending side must write
            // them in that order.
            case CALLBACK_TRANSACTION:
                this.onCallback(data.readInt(),
                (Bundle) BundleParcelUtil.readParcelable(data, Bundle.CREATOR));
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public abstract void onCallback(int resultCode, Bundle resultData);
}
