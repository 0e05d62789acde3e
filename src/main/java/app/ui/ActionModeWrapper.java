/*
 * Implements an action mode whose title, subtitle, custom view and menu visibility are delegated
 * to the holder's action bar, while events from its own MenuBuilder2 are forwarded to the supplied
 * ActionModeCallback. The constructor registers this object as the menu's callback, so a menu mode
 * change re-runs invalidate and refreshes the bar view. invalidate and finish act only while the
 * holder's activeMenu is this instance. invalidate and prepareMenu stop item-change dispatch
 * around the callback and restart it in a finally block, so dispatch resumes even if the callback
 * throws.
 */
package app.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public class ActionModeWrapper extends ActionModeBase implements ActionModeCallbackWrapper3 {
    public final Context context;
    public final ViewHolder holder;
    public final MenuBuilder2 menu;

    /**
     * Set to null by finish, after which onMenuModeChange, onMenuItemSelected and
     * onSubMenuSelected do nothing or return false.
     */
    public ActionModeCallback callback;

    /**
     * Held weakly so this mode does not keep the view alive; getCustomView returns null if no view
     * was set or the view has been collected.
     */
    public WeakReference<View> customViewRef;

    public ActionModeWrapper(final ViewHolder holder, final Context context, final ActionModeCallback callback) {
        this.holder = holder;
        this.context = context;
        this.callback = callback;
        this.menu = new MenuBuilder2(context).setDefaultShowAsAction(1);
        menu.setCallback(this);
    }

    @Override
    public void onMenuModeChange(final MenuBuilder2 menuBuilder) {
        if (callback == null) {
            return;
        }
        invalidate();
        holder.actionBar.invalidateView();
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public void finish() {
        // A mode that is no longer the holder's active one ignores finish, so a second call
        // returns here.
        if (holder.activeMenu != this) {
            return;
        }
        // Either destroy right away or hand the mode over to the holder to be destroyed later
        if (ViewHolder.confirmClose(holder.pendingState, holder.pendingMode, false)) {
            callback.onDestroyActionMode(this);
        } else {
            // The holder keeps both this mode and its callback for a later onDestroyActionMode,
            // because the callback field is cleared just below.
            holder.pendingMenu = this;
            holder.pendingCallback = callback;
        }
        callback = null;
        // Tears down the holder: it is deactivated, the bar's menu is cleared, the menu item is
        // removed from the dispatcher, and activeMenu is released.
        holder.setActive(false);
        holder.actionBar.clearMenu();
        holder.dispatcher.removeItem(holder.menuItem);
        holder.activeMenu = null;
    }

    @Override
    public CharSequence getTitle() {
        return holder.actionBar.getTitleText();
    }

    @Override
    public void setCustomView(final View view) {
        holder.actionBar.setCustomView(view);
        customViewRef = new WeakReference<>(view);
    }

    @Override
    public void setSubtitle(final CharSequence subtitle) {
        holder.actionBar.setSubtitle(subtitle);
    }

    @Override
    public View getCustomView() {
        return null == customViewRef ? null : customViewRef.get();
    }

    @Override
    public void setTitle(final int resId) {
        setTitle(holder.context.getResources().getString(resId));
    }

    @Override
    public CharSequence getSubtitle() {
        return holder.actionBar.getSubtitleText();
    }

    @Override
    public void setSubtitle(final int resId) {
        setSubtitle(holder.context.getResources().getString(resId));
    }

    @Override
    public boolean isTitleOptional() {
        return holder.actionBar.isTitleOptional();
    }

    @Override
    public void setTitleOptionalHint(final boolean titleOptionalHint) {
        super.setTitleOptionalHint(titleOptionalHint);
        holder.actionBar.setMenuVisible(titleOptionalHint);
    }

    @Override
    public void setTitle(final CharSequence title) {
        holder.actionBar.setTitle(title);
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on every call.
        return new MenuBuilder3(context);
    }

    @Override
    public boolean onMenuItemSelected(final MenuBuilder2 menuBuilder, final MenuItem menuItem) {
        if (callback != null) {
            return callback.onActionItemClicked(this, menuItem);
        }
        return false;
    }

    public void onMenuChanged(final MenuBuilder2 menuBuilder, final boolean forceUpdateCanShowIcons) {
    }

    public void onSubMenuOpened(final SubMenuBuilder subMenuBuilder) {

    }

    public boolean onSubMenuSelected(final SubMenuBuilder subMenu) {
        if (callback == null) {
            return false;
        }
        // A submenu with no visible items counts as handled without showing anything.
        if (!subMenu.hasVisibleItems()) {
            return true;
        }
        // The submenu is shown as a popup anchored at the holder's popup anchor view.
        final PopupMenuPresenter popupMenu = new PopupMenuPresenter(holder.getPopupAnchor(), subMenu);
        popupMenu.show();
        return true;
    }

    @Override
    public void invalidate() {
        if (holder.activeMenu != this) {
            return;
        }
        menu.stopDispatchingItemsChanged();
        try {
            // Re-runs onCreateActionMode rather than onPrepareActionMode, so the callback rebuilds
            // the menu.
            callback.onCreateActionMode(this, menu);
        } finally {
            menu.startDispatchingItemsChanged();
        }
    }

    /**
     * Returns the callback's onPrepareActionMode result; unlike invalidate, it runs without
     * checking activeMenu.
     */
    public boolean prepareMenu() {
        menu.stopDispatchingItemsChanged();
        try {
            return callback.onPrepareActionMode(this, menu);
        } finally {
            menu.startDispatchingItemsChanged();
        }
    }
}
