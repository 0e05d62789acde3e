/*
 * Wraps an Android accessibility collection-info object so callers can read rows, columns,
 * hierarchy, selection mode, item count and flags. Item count and flags come through
 * CollectionInfoHelper only on API level 35 and up, and are -1 below that.
 */
package app.ui;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public class CollectionInfoCompat {
    public static final int UNDEFINED = -1;
    public static final int SELECTION_MODE_MULTIPLE = 2;
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    /**
     * Must hold an AccessibilityNodeInfo.CollectionInfo, because the getters cast it; any other
     * object fails with a ClassCastException.
     */
    public final Object mInfo;

    public CollectionInfoCompat(Object obj) {
        this.mInfo = obj;
    }

    public static CollectionInfoCompat obtain(int i, int i2, boolean z) {
        // The arguments go in the platform order: row count, column count, hierarchical.
        return new CollectionInfoCompat(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, z));
    }

    public static CollectionInfoCompat obtain(int i, int i2, boolean z, int i3) {
        // The fourth argument is the selection mode, one of the SELECTION_MODE_* values (0 none, 1
        // single, 2 multiple).
        return new CollectionInfoCompat(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, z, i3));
    }

    public int getItemCount() {
        if (Build.VERSION.SDK_INT >= 35) {
            return CollectionInfoHelper.getItemCount(this.mInfo);
        }
        // Below API 35 the count is reported as -1, which equals UNDEFINED.
        return -1;
    }

    public boolean isHierarchical() {
        return ((AccessibilityNodeInfo.CollectionInfo) this.mInfo).isHierarchical();
    }

    public int getSelectionMode() {
        return ((AccessibilityNodeInfo.CollectionInfo) this.mInfo).getSelectionMode();
    }

    public int getColumnCount() {
        return ((AccessibilityNodeInfo.CollectionInfo) this.mInfo).getColumnCount();
    }

    public int getRowCount() {
        return ((AccessibilityNodeInfo.CollectionInfo) this.mInfo).getRowCount();
    }

    public int getFlags() {
        if (Build.VERSION.SDK_INT >= 35) {
            return CollectionInfoHelper.getFlags(this.mInfo);
        }
        return -1;
    }
}
