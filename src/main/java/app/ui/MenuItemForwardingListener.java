package app.ui;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ForwardingListener;

/** Forwards touch events from an {@link ActionMenuItemView} to its associated popup. */
public class MenuItemForwardingListener extends ForwardingListener {

    public final ActionMenuItemView itemView;

    public MenuItemForwardingListener(ActionMenuItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public ShowableMenu getPopup() {
        MenuItemHolder itemHolder = itemView.mPopupCallback;
        return itemHolder != null ? itemHolder.getPopupMenu() : null;
    }

    @Override
    public boolean onForwardingStarted() {
        MenuPresenter actionPresenter = itemView.mItemInvoker;
        // Forwarding starts only once the item is invoked and its popup is showing.
        if (actionPresenter != null && actionPresenter.canShow(itemView.mItemData)) {
            ShowableMenu menu = getPopup();
            if (menu != null && menu.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
