/*
 * Client-side Binder proxy that sends a result code and an optional Bundle to a remote callback as
 * a one-way transaction.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy3 implements RemoteCallback {
   public IBinder remote;

   public RemoteProxy3(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   public String getInterfaceDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public void send(int resultCode, Bundle data) throws RemoteException {
      Parcel _data = Parcel.obtain();

      try {
         _data.writeInterfaceToken(DESCRIPTOR);
         _data.writeInt(resultCode);
         ParcelHelper.writeTypedObject(_data, data, 0);
         // Transaction code 1 with flag 1, FLAG_ONEWAY, returns without waiting, hence no reply
         // parcel; the finally block recycles the request parcel even when transact throws.
         this.remote.transact(1, _data, null, 1);
      } finally {
         _data.recycle();
      }

   }
}
