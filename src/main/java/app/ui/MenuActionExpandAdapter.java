/*
 * Forwards menu item expand and collapse events to an OnMenuItemActionListener. Its boolean reply
 * tells the menu whether to allow the expand or collapse.
 */
package app.ui;

import android.view.MenuItem;

public class MenuActionExpandAdapter implements MenuItem.OnActionExpandListener {
    public final OnMenuItemActionListener listener;

    public MenuActionExpandAdapter(OnMenuItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return listener.onMenuItemActionCollapse(item);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return listener.onMenuItemActionExpand(item);
    }
}
