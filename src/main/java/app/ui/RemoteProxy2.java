/*
 * Client-side IStatusCallback proxy that packs a status and an optional Bundle into a Parcel. It
 * sends them over the wrapped binder as a one-way transaction, so sendStatus does not wait for a
 * reply.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy2 implements IStatusCallback {
  public IBinder mRemote;

  public RemoteProxy2(IBinder remote) {
    mRemote = remote;
  }

  @Override
  public IBinder asBinder() {
    return mRemote;
  }

  public String getInterfaceDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public void sendStatus(int status, Bundle extras) throws RemoteException {
    // The pooled Parcel is recycled in finally even when transact throws.
    Parcel _data = Parcel.obtain();
    try {
      // The descriptor token is written first so the receiving side can check the interface before
      // reading the status.
      _data.writeInterfaceToken(DESCRIPTOR);
      _data.writeInt(status);
      ParcelWriter.writeTypedObject(_data, extras, 0);
      // Transaction code 1, sent one-way without a reply
      mRemote.transact(1, _data, null, IBinder.FLAG_ONEWAY);
    } finally {
      _data.recycle();
    }
  }
}
