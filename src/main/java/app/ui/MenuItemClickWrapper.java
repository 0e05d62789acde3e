/*
 * Adapts a menu click listener so it receives the item returned by actionButtonItem.wrapItem
 * instead of the raw item. The listener's boolean result is passed back unchanged.
 */
package app.ui;

import android.view.MenuItem;

public class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {
    public final ActionButtonItem actionButtonItem;
    public final MenuItem.OnMenuItemClickListener listener;

    public MenuItemClickWrapper(ActionButtonItem actionButtonItem, MenuItem.OnMenuItemClickListener listener) {
        this.actionButtonItem = actionButtonItem;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return this.listener.onMenuItemClick(this.actionButtonItem.wrapItem(item));
    }
}
