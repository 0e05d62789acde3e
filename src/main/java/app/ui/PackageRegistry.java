/*
 * Process-wide mutable holder for a package list, its update time, a size cap and a lock object
 * for synchronizing access.
 */
package app.ui;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class PackageRegistry {
    /**
     * Not final, so the list can be replaced as well as modified.
     */
    public static List<PackageInfo> packages = new ArrayList<>();
    public static long lastUpdate;
    public static final int LIMIT = 5000;
    public static final Object lock = new Object();
}
