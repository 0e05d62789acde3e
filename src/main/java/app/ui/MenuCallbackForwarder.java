/*
 * Relays menu-close and submenu-selection events to the presenter's current callback. Before
 * relaying, it closes the whole menu tree or records the chosen item, as the event requires.
 */
package app.ui;

import android.view.MenuItem;

public class MenuCallbackForwarder implements MenuCallback {
   public final ToolbarMenuPresenter helper;

   public MenuCallbackForwarder(ToolbarMenuPresenter helper) {
      this.helper = helper;
   }

   @Override
   public void onCloseMenu(MenuBuilder2 menu, boolean allMenusAreClosing) {
      // Closing a submenu also closes its root menu before the callback hears of it.
      if (menu instanceof SubMenuModel) {
         menu.getRootMenu().close(false);
      }

      MenuCallback callback = this.helper.getCallback();
      if (callback != null) {
         callback.onCloseMenu(menu, allMenusAreClosing);
      }
   }

   @Override
   public boolean onSubMenuSelected(MenuBuilder2 menu) {
      // The presenter's own popup menu is ignored, and its item id is not recorded.
      if (menu == ToolbarMenuPresenter.getPopupMenu(this.helper)) {
         return false;
      }

      ToolbarMenuPresenter helper = this.helper;
      MenuItem item = ((SubMenuModel)menu).getItem();
      int itemId = item.getItemId();
      helper.selectedItemId = itemId;

      MenuCallback callback = this.helper.getCallback();
      if (callback != null) {
         return callback.onSubMenuSelected(menu);
      }

      return false;
   }
}
