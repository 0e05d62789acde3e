/*
 * Static pass-throughs to AppOpsManager and Context. Each method forwards its arguments to the
 * platform call of the same name and returns that call's result unchanged, adding no checks of its
 * own.
 */
package app.ui;

import android.app.AppOpsManager;
import android.content.Context;

public class AppOpsHelper2 {
    public static String permissionToOp(String op) {
        return AppOpsManager.permissionToOp(op);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int noteProxyOp(AppOpsManager am, String op, String param) {
        return am.noteProxyOp(op, param);
    }

    public static int noteProxyOpNoThrow(AppOpsManager am, String op, String param) {
        return am.noteProxyOpNoThrow(op, param);
    }
}
