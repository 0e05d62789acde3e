package app.ui;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class NotificationServiceProxy implements NotificationManagerInterface {
    public IBinder remote;

    public NotificationServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void enqueueNotification(String str, int i, String str2, Notification notification) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(NotificationManagerInterface.DESCRIPTOR);
            data.writeString(str);
            data.writeInt(i);
            data.writeString(str2);
            NotificationParcels.writeNotification(data, notification, 0);
            remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void cancelNotification(String str, int i, String str2) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(NotificationManagerInterface.DESCRIPTOR);
            data.writeString(str);
            data.writeInt(i);
            data.writeString(str2);
            remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void cancelAllNotifications(String str) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(NotificationManagerInterface.DESCRIPTOR);
            data.writeString(str);
            remote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public String getInterfaceDescriptor() {
        return NotificationManagerInterface.DESCRIPTOR;
    }
}
