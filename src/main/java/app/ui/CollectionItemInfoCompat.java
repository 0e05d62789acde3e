/*
 * Wraps a platform accessibility CollectionItemInfo held as a plain Object. It is built through
 * the static obtain factories and read back through getters that cast it on each call. Row,
 * column, span, heading and selected values come straight from the platform object, while label
 * and category are read through Api33Impl on API 33 and later and are null before that.
 */
package app.ui;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public class CollectionItemInfoCompat {
    /**
     * Every getter except the label and category ones casts this, so it must hold an
     * AccessibilityNodeInfo.CollectionItemInfo or those getters throw ClassCastException.
     */
    public final Object info;

    public CollectionItemInfoCompat(Object info) {
        this.info = info;
    }

    public static CollectionItemInfoCompat obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    public String getItemCategory() {
        // Below API 33 null is returned without touching info.
        if (Build.VERSION.SDK_INT >= 33) {
            return Api33Impl.getCategory(this.info);
        }
        return null;
    }

    public int getColumnIndex() {
        return ((AccessibilityNodeInfo.CollectionItemInfo) this.info).getColumnIndex();
    }

    public int getRowSpan() {
        return ((AccessibilityNodeInfo.CollectionItemInfo) this.info).getRowSpan();
    }

    public String getItemLabel() {
        if (Build.VERSION.SDK_INT >= 33) {
            return Api33Impl.getLabel(this.info);
        }
        return null;
    }

    public boolean isSelected() {
        return ((AccessibilityNodeInfo.CollectionItemInfo) this.info).isSelected();
    }

    public int getRowIndex() {
        return ((AccessibilityNodeInfo.CollectionItemInfo) this.info).getRowIndex();
    }

    @Deprecated
    public boolean isHeading() {
        return ((AccessibilityNodeInfo.CollectionItemInfo) this.info).isHeading();
    }

    public int getColumnSpan() {
        return ((AccessibilityNodeInfo.CollectionItemInfo) this.info).getColumnSpan();
    }

    /**
     * Same as the six-argument factory but without the selected flag.
     */
    public static CollectionItemInfoCompat obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading) {
        return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading));
    }
}
