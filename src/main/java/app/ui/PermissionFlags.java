/*
 * Reads a permission's base protection level and its extra protection flags from a PermissionInfo,
 * both obtained through PermissionFlagsCompat. The two source-retention annotations only mark the
 * int results and are not kept at runtime.
 */
package app.ui;

import android.content.pm.PermissionInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class PermissionFlags {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Protection {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProtectionFlags {
    }

    public static int protectionOf(PermissionInfo info) {
        return PermissionFlagsCompat.protection(info);
    }

    public static int protectionFlagsOf(PermissionInfo info) {
        return PermissionFlagsCompat.protectionFlags(info);
    }
}
