/*
 * Static pass-throughs that set and read an AbsListView's selected-child-view-enabled flag for a
 * caller-supplied list.
 */
package app.ui;

import android.widget.AbsListView;

public class AbsListViewHelper {
    public static void setSelectedEnabled(AbsListView lv, boolean enabled) {
        lv.setSelectedChildViewEnabled(enabled);
    }

    public static boolean isSelectedEnabled(AbsListView lv) {
        return lv.isSelectedChildViewEnabled();
    }
}
