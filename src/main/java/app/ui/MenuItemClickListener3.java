/*
 * Callback receiving a clicked menu item; returns a boolean outcome.
 */
package app.ui;

import android.view.MenuItem;

public interface MenuItemClickListener3 {
    boolean onMenuItemClick(MenuItem menuItem);
}
