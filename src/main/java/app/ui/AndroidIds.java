/*
 * Re-exports four platform android.R attribute and id constants as public static final ints under
 * local names.
 */
package app.ui;

public class AndroidIds {
    public static final int PREFERENCE_FRAGMENT_STYLE = android.R.attr.preferenceFragmentStyle;
    public static final int SWITCH_WIDGET = android.R.id.switch_widget;
    public static final int LIST_CONTAINER = android.R.id.list_container;
    public static final int ICON_FRAME = android.R.id.icon_frame;
}
