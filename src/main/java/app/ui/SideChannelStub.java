/*
 * Forwards notify, cancel and cancelAll calls arriving over Binder to a
 * NotificationCompatSideChannelService. Each call first has the service check the caller's uid
 * against the named package. It then clears the calling identity so the service call runs under
 * this process's own identity. The identity is restored in a finally block, even when the service
 * call throws.
 */
package app.ui;

import android.app.Notification;
import android.os.Binder;

import androidx.core.app.NotificationCompatSideChannelService;

public class SideChannelStub extends SideChannelBase {
    public final NotificationCompatSideChannelService service;

    public SideChannelStub(NotificationCompatSideChannelService notificationCompatSideChannelService) {
        this.service = notificationCompatSideChannelService;
    }

    @Override
    public void notify(String str, int i, String str2, Notification notification) {
        // The check must run before clearCallingIdentity, because afterwards Binder.getCallingUid
        // reports this process's own uid instead of the caller's.
        this.service.checkPermission(Binder.getCallingUid(), str);
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            this.service.notify(str, i, str2, notification);
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }

    @Override
    public void cancel(String str, int i, String str2) {
        this.service.checkPermission(Binder.getCallingUid(), str);
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            this.service.cancel(str, i, str2);
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }

    @Override
    public void cancelAll(String str) {
        this.service.checkPermission(Binder.getCallingUid(), str);
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            this.service.cancelAll(str);
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }
}
