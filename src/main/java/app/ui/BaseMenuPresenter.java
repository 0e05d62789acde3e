/*
 * Base class that turns a menu's visible items into child views of a lazily inflated container and
 * forwards close and sub-menu events to a callback. initForMenu supplies the menu. getMenuView
 * inflates the container once and runs updateMenuView, which reuses existing children by position,
 * binds each item through the abstract bindItemView and trims leftover children. Subclasses adjust
 * filtering, view creation, removal and state saving through overridable hooks.
 */
package app.ui;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseMenuPresenter implements MenuPresenter2 {
    public MenuCallback callback;
    /**
     * Built from the constructor context and used for both container and item inflation, unlike
     * layoutInflater, which comes from the menu context.
     */
    public LayoutInflater inflater;
    public Context menuContext;
    public int id;
    public MenuBuilder2 menu;
    public int menuLayoutRes;
    public int itemLayoutRes;
    /**
     * Inflated on the first getMenuView call; updateMenuView casts it to ViewGroup and does
     * nothing while it is null.
     */
    public TransitionStyle menuView;
    public Context context;
    public LayoutInflater layoutInflater;

    public BaseMenuPresenter(Context context, int menuLayoutRes, int itemLayoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menuLayoutRes = menuLayoutRes;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder2 menuBuilder, MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder2 menuBuilder, MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public TransitionStyle getMenuView(ViewGroup parent) {
        // Inflated only once, so later calls return the same container; initForMenu should run
        // first, otherwise initialize receives a null menu.
        if (this.menuView == null) {
            TransitionStyle transitionStyle = (TransitionStyle) this.inflater.inflate(this.menuLayoutRes, parent, false);
            this.menuView = transitionStyle;
            transitionStyle.initialize(this.menu);
            // Fills the new container right away with the cleared flag set.
            updateMenuView(true);
        }
        return this.menuView;
    }

    @Override
    public void initForMenu(Context menuContext, MenuBuilder2 menu) {
        this.menuContext = menuContext;
        this.layoutInflater = LayoutInflater.from(menuContext);
        this.menu = menu;
    }

    @Override
    public void onCloseMenu(MenuBuilder2 menuBuilder, boolean allMenusAreClosing) {
        MenuCallback menuCallback = this.callback;
        if (menuCallback != null) {
            menuCallback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public abstract void onRestoreInstanceState(Parcelable parcelable);

    @Override
    public abstract Parcelable onSaveInstanceState();

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        if (this.callback != null) {
            // A null sub-menu falls back to the root menu, so the callback always receives a menu
            // to open.
            return this.callback.onOpenSubMenu(subMenu == null ? this.menu : subMenu);
        }
        return false;
    }

    @Override
    public void setCallback(MenuCallback cb) {
        this.callback = cb;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        ViewGroup parent = (ViewGroup) this.menuView;
        if (parent != null) {
            int childIndex = 0;
            if (this.menu != null) {
                // Lets the menu recompute its action flags before the visible list is read.
                this.menu.flagActionItems();
                ArrayList<MenuItemImpl> visibleItems = this.menu.getVisibleItems();
                int count = visibleItems.size();
                for (int i = 0; i < count; i++) {
                    MenuItemImpl item = visibleItems.get(i);
                    // childIndex advances only for included items, so skipped items leave no gap
                    // among the children.
                    if (shouldIncludeItem(childIndex, item)) {
                        // Child at this slot, or null past the end; it is reused as a convert view
                        // only when it is an ItemView.
                        View convertView = parent.getChildAt(childIndex);
                        MenuItemImpl oldItem = convertView instanceof ItemView ? ((ItemView) convertView).getItemData() : null;
                        View itemView = getItemView(item, convertView, parent);
                        // A recycled view now showing a different item has its pressed state and
                        // drawable animations reset, so it does not keep the old item's visual
                        // state.
                        if (item != oldItem) {
                            itemView.setPressed(false);
                            itemView.jumpDrawablesToCurrentState();
                        }
                        // Only newly created views need attaching; a reused child is already in
                        // this slot.
                        if (itemView != convertView) {
                            attachToMenuView(itemView, childIndex);
                        }
                        childIndex++;
                    }
                }
            }
            // Trims leftover children. When removeItemView returns true, the next child shifts
            // into the same slot; when it returns false, the index moves past the kept child.
            // Example: with 5 children and 3 bound items, index 3 is removed twice.
            while (childIndex < parent.getChildCount()) {
                if (!removeItemView(parent, childIndex)) {
                    childIndex++;
                }
            }
        }
    }

    public abstract void bindItemView(MenuItemImpl menuItemImpl, ItemView itemView);

    public ItemView createItemView(ViewGroup parent) {
        return (ItemView) this.inflater.inflate(this.itemLayoutRes, parent, false);
    }

    /**
     * The default removes the child and returns true; an override that returns false keeps the
     * child in place.
     */
    public boolean removeItemView(ViewGroup parent, int childIndex) {
        parent.removeViewAt(childIndex);
        return true;
    }

    public MenuCallback getCallback() {
        return this.callback;
    }

    /**
     * Filtering hook; the default includes every visible item.
     */
    public boolean shouldIncludeItem(int childIndex, MenuItemImpl item) {
        return true;
    }

    public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        ItemView itemView;
        // A child that is not an ItemView is not reused, and a new item view is inflated instead.
        if (convertView instanceof ItemView) {
            itemView = (ItemView) convertView;
        } else {
            itemView = createItemView(parent);
        }
        bindItemView(item, itemView);
        return (View) itemView;
    }

    public void attachToMenuView(View itemView, int portIndex) {
        // Detaches the view from any previous parent first, because Android's addView throws when
        // the view already has a parent.
        ViewGroup parent = (ViewGroup) itemView.getParent();
        if (parent != null) {
            parent.removeView(itemView);
        }
        ((ViewGroup) this.menuView).addView(itemView, portIndex);
    }

    public void setId(int id) {
        this.id = id;
    }
}
