/*
 * Popup host that forwards menu item hover enter and exit events to an optional listener. It
 * builds a drop-down list that reports hovers back to it. That list tracks which item is under the
 * pointer and turns arrow keys into opening a submenu or closing the menu, with the keys swapped
 * in right-to-left layouts. Static setup computes NAME and, on API 28 and below, looks up a
 * PopupWindow method that setPopupFlag calls reflectively; newer versions use a helper instead.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.transition.Transition;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.lang.reflect.Method;

public class HoverMenuPopup extends PopupHost2 implements HoverCallback {
    public static final String NAME;
    /**
     * Stays null above API 28, where it is never read, and also when the lookup fails on older
     * versions, in which case setPopupFlag does nothing.
     */
    public static Method reflectedMethod;
    /**
     * Optional; hover events are dropped while it is null.
     */
    public HoverCallback hoverListener;
    static {
        // Decodes the masked string constant.
        short key = (short) (MaskSeeds.next() ^ 0xffff9a22);
        short step = (short) (MaskSeeds.next() ^ 0xffffb7c7);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[length] = codec.fromOffset(codec.toOffset(codePoint) - (length * step ^ key));
            length++;
        }
        NAME = new String(codes, 0, length);
        // The hidden PopupWindow method is only looked up reflectively up to API 28.
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                // A NoSuchMethodException leaves reflectedMethod null instead of failing class
                // initialization.
                reflectedMethod = PopupWindow.class.getDeclaredMethod(DigestHelper.decode("", (short) (ShiftSeeds.next() ^ 0xffffc218), (short) (ShiftSeeds.next() ^ 0xffffb3db)), Boolean.TYPE);
            }
        } catch (NoSuchMethodException unused) {
        }
    }

    public HoverMenuPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onItemHoverExit(MenuBuilder2 menu, MenuItem item) {
        HoverCallback hoverCallback = this.hoverListener;
        if (hoverCallback != null) {
            hoverCallback.onItemHoverExit(menu, item);
        }
    }

    public void setEnterTransition(Object enterTransition) {
        PopupTransitions.setEnterTransition(this.popupWindow, (Transition) enterTransition);
    }

    public void setPopupFlag(boolean enabled) {
        // The API check matches the static lookup: the helper handles newer versions, and
        // reflection is used only where the method was looked up.
        if (Build.VERSION.SDK_INT > 28) {
            PopupWindowHelper2.setPopupFlag(this.popupWindow, enabled);
            return;
        }
        Method method = reflectedMethod;
        if (method != null) {
            try {
                // Any reflective failure is swallowed, so the flag may stay unchanged without any
                // error.
                method.invoke(this.popupWindow, Boolean.valueOf(enabled));
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onItemHoverEnter(MenuBuilder2 menu, MenuItem item) {
        HoverCallback hoverCallback = this.hoverListener;
        if (hoverCallback != null) {
            hoverCallback.onItemHoverEnter(menu, item);
        }
    }

    public void setExitTransition(Object exitTransition) {
        PopupTransitions.setExitTransition(this.popupWindow, (Transition) exitTransition);
    }

    public void setItemHoverListener(HoverCallback hoverListener) {
        this.hoverListener = hoverListener;
    }

    @Override
    public SelectionHandler3 createDropDownListView(Context context, boolean hijackFocus) {
        final MenuDropDownListView menuDropDownListView = new MenuDropDownListView(context, hijackFocus);
        // The list reports to this popup, which reads hoverListener at event time, so a listener
        // set after the list is created still receives events.
        menuDropDownListView.setItemListenerCallback(this);
        return menuDropDownListView;
    }

    public static class MenuDropDownListView extends SelectionHandler3 {
        public final int collapseKeyCode;
        public HoverCallback hoverListener;
        public MenuItem hoveredItem;
        /**
         * Arrow key that opens a submenu; collapseKeyCode is the opposite arrow, and both are
         * fixed in the constructor.
         */
        public final int expandKeyCode;

        public MenuDropDownListView(Context context, boolean hijackFocus) {
            super(context, hijackFocus);
            // Right and left arrow keys swap roles in right-to-left layouts.
            if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
                // 21 and 22 are KeyEvent.KEYCODE_DPAD_LEFT and KEYCODE_DPAD_RIGHT, and layout
                // direction 1 is right-to-left, so there the left arrow expands and the right
                // arrow collapses.
                this.expandKeyCode = 21;
                this.collapseKeyCode = 22;
            } else {
                this.expandKeyCode = 22;
                this.collapseKeyCode = 21;
            }
        }

        @Override
        public boolean onHoverEvent(MotionEvent event) {
            MenuItem menuItem = null;
            // Hover tracking runs only when a listener is set; the event always reaches super
            // afterwards.
            if (this.hoverListener != null) {
                ListAdapter listAdapter = getAdapter();
                int headersCount;
                MenuItemsAdapter menuAdapter;
                // With header views, the list adapter wraps the menu adapter and list positions
                // include the headers, so they must be shifted back; e.g. with 2 headers, list
                // position 5 is menu item 3.
                if (listAdapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listAdapter;
                    headersCount = headerViewListAdapter.getHeadersCount();
                    menuAdapter = (MenuItemsAdapter) headerViewListAdapter.getWrappedAdapter();
                } else {
                    headersCount = 0;
                    menuAdapter = (MenuItemsAdapter) listAdapter;
                }
                int pointToPosition;
                int position;
                // Action 10 is MotionEvent.ACTION_HOVER_EXIT, which leaves menuItem null.
                // Otherwise an item is taken only if the point hits a row (not -1) and the shifted
                // position lies in 0..count-1, so header and footer rows also give null.
                if (event.getAction() != 10 && (pointToPosition = pointToPosition((int) event.getX(), (int) event.getY())) != -1 && (position = pointToPosition - headersCount) >= 0 && position < menuAdapter.getCount()) {
                    menuItem = menuAdapter.getItem(position);
                }
                MenuItem previousItem = this.hoveredItem;
                // Callbacks fire only when the hovered item changes: exit for the old item first,
                // then enter for the new one. Moving within the same row fires neither.
                if (previousItem != menuItem) {
                    MenuBuilder2 menu = menuAdapter.getMenu();
                    if (previousItem != null) {
                        this.hoverListener.onItemHoverExit(menu, previousItem);
                    }
                    this.hoveredItem = menuItem;
                    if (menuItem != null) {
                        this.hoverListener.onItemHoverEnter(menu, menuItem);
                    }
                }
            }
            return super.onHoverEvent(event);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Every row view is assumed to be a ListMenuItemView.
            ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
            if (listMenuItemView != null && keyCode == this.expandKeyCode) {
                // The expand key is consumed even when the item is disabled or has no submenu, so
                // super never handles it while a row is selected.
                if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                    performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
                }
                return true;
            }
            if (listMenuItemView != null && keyCode == this.collapseKeyCode) {
                // Clears the selection, then closes the menu behind the adapter, unwrapping a
                // header adapter the same way onHoverEvent does.
                setSelection(-1);
                ListAdapter adapter = getAdapter();
                (adapter instanceof HeaderViewListAdapter ? (MenuItemsAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuItemsAdapter) adapter).getMenu().close(false);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

        public void setItemListenerCallback(HoverCallback hoverListener) {
            this.hoverListener = hoverListener;
        }

        public void clearSelection() {
            // -1 selects no row.
            setSelection(-1);
        }
    }
}
