/*
 * Menu presenter that lets one menu item's action view take over a Toolbar. expandItemActionView
 * attaches the collapse button and the item's action view, hides the other children and records
 * the item; collapseItemActionView undoes these steps. expandedItem and the toolbar's
 * mExpandedActionView are set and cleared together, and initForMenu and updateMenuView collapse an
 * expansion left over from an old menu. The remaining callbacks do nothing or return fixed values.
 */
package app.ui;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionPresenter
implements MenuPresenter2 {
    public MenuBuilder2 menu;
    public final Toolbar toolbar;
    public MenuItemImpl expandedItem;

    public ToolbarActionPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        // Collapses the expanded item when it is no longer in the current menu or there is no
        // menu; items are matched by identity.
        if (this.expandedItem != null) {
            boolean found = false;
            if (this.menu != null) {
                int count = this.menu.size();
                for (int i = 0; i < count; ++i) {
                    if (this.menu.getItem(i) != this.expandedItem) continue;
                    found = true;
                    break;
                }
            }
            if (!found) {
                this.collapseItemActionView(this.menu, this.expandedItem);
            }
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder2 menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public TransitionStyle getMenuView(ViewGroup root) {
        return null;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder2 menu) {
        // Collapses through the previous menu before switching, so the old item's expansion does
        // not outlive its menu.
        if (this.menu != null && this.expandedItem != null) {
            this.menu.collapseItemActionView(this.expandedItem);
        }
        this.menu = menu;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder2 menu, MenuItemImpl item) {
        // The collapse button may sit in another parent; it is detached first because an Android
        // view can have only one parent.
        this.toolbar.ensureCollapseButtonView();
        if (this.toolbar.mCollapseButtonView.getParent() != this.toolbar) {
            if (this.toolbar.mCollapseButtonView.getParent() instanceof ViewGroup) {
                ((ViewGroup)this.toolbar.mCollapseButtonView.getParent()).removeView(this.toolbar.mCollapseButtonView);
            }
            this.toolbar.addView(this.toolbar.mCollapseButtonView);
        }
        this.toolbar.mExpandedActionView = item.getActionView();
        this.expandedItem = item;
        if (this.toolbar.mExpandedActionView.getParent() != this.toolbar) {
            if (this.toolbar.mExpandedActionView.getParent() instanceof ViewGroup) {
                ((ViewGroup)this.toolbar.mExpandedActionView.getParent()).removeView(this.toolbar.mExpandedActionView);
            }
            Toolbar.LayoutParams lp = this.toolbar.generateDefaultLayoutParams();
            // Gravity START (0x800003) combined with the vertical part of the toolbar's button
            // gravity, picked out by mask 0x70.
            lp.gravity = 0x800003 | this.toolbar.mButtonGravity & 0x70;
            lp.mViewType = 2;
            this.toolbar.mExpandedActionView.setLayoutParams(lp);
            this.toolbar.addView(this.toolbar.mExpandedActionView);
        }
        this.toolbar.removeChildrenForExpandedActionView();
        this.toolbar.requestLayout();
        item.setActionViewExpanded(true);
        // The view is notified only if it implements ActionViewListener.
        if (this.toolbar.mExpandedActionView instanceof ActionViewListener) {
            ((ActionViewListener)this.toolbar.mExpandedActionView).onActionViewExpanded();
        }
        this.toolbar.updateBackInvokedCallbackState();
        return true;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder2 menu, MenuItemImpl item) {
        // The listener hears about the collapse before the view leaves the toolbar.
        if (this.toolbar.mExpandedActionView instanceof ActionViewListener) {
            ((ActionViewListener)this.toolbar.mExpandedActionView).onActionViewCollapsed();
        }
        this.toolbar.removeView(this.toolbar.mExpandedActionView);
        this.toolbar.removeView(this.toolbar.mCollapseButtonView);
        // Cleared before addChildrenForExpandedActionView restores the children hidden on expand.
        this.toolbar.mExpandedActionView = null;
        this.toolbar.addChildrenForExpandedActionView();
        this.expandedItem = null;
        this.toolbar.requestLayout();
        item.setActionViewExpanded(false);
        // Called last in both expand and collapse, after the expanded view has been set or
        // cleared.
        this.toolbar.updateBackInvokedCallbackState();
        return true;
    }

    @Override
    public int getId() {
        return 0;
    }

    /**
     * Nothing is saved and restore does nothing, so an expanded item is not brought back from
     * saved state.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }

    @Override
    public void setCallback(MenuCallback cb) {
    }
}
