package app.ui;

import android.view.MenuItem;

/**
 * Listener for action view expand and collapse events of a menu item.
 */
@Deprecated
public interface OnMenuItemActionListener {
    boolean onMenuItemActionCollapse(MenuItem item);
    boolean onMenuItemActionExpand(MenuItem item);
}
