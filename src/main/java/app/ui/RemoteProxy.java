/*
 * Client-side Binder proxy that sends two state flags to a remote ServiceCallback as a one-way
 * transaction.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements ServiceCallback {

    public IBinder remote;

    public RemoteProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getInterfaceDescriptor() {
        return ServiceCallback.DESCRIPTOR;
    }

    @Override
    public void notifyState(boolean ready, boolean loading) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeInt(ready ? 1 : 0);
            _data.writeInt(loading ? 1 : 0);
            // Uses code 1, no reply parcel and FLAG_ONEWAY, so the call does not wait for the
            // receiver. The flags follow the interface token as ints 1 or 0.
            this.remote.transact(1, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally, so the parcel goes back to the pool even when transact throws.
            _data.recycle();
        }
    }
}
