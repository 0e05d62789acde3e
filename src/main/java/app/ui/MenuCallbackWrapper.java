/*
 * Forwards menu events to the click listener and menu callback stored on the wrapped
 * ActionMenuView, reading both fields at event time so later changes on the view take effect.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

public class MenuCallbackWrapper implements ActionModeCallbackWrapper3 {
    public final ActionMenuView menuView;

    public MenuCallbackWrapper(ActionMenuView view) {
        menuView = view;
    }

    @Override
    public boolean onMenuItemSelected(final MenuBuilder2 menu, final MenuItem menuItem) {
        MenuItemClickListener clickListener = menuView.mOnMenuItemClickListener;
        // With no listener set, the selection reports false, meaning not handled.
        return clickListener != null && clickListener.onMenuItemClick(menuItem);
    }

    @Override
    public void onMenuModeChange(final MenuBuilder2 menu) {
        ActionModeCallbackWrapper3 callback = menuView.mMenuBuilderCallback;
        // Without a callback, the mode change is ignored.
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }
}
