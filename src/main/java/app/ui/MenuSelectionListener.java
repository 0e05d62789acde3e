/*
 * Forwards menu item selections to the click listener currently stored in the shared MenuHolder
 * and ignores menu mode changes.
 */
package app.ui;

import android.view.MenuItem;

public class MenuSelectionListener implements ActionModeCallbackWrapper3 {
   public final MenuHolder holder;

   public MenuSelectionListener(MenuHolder holder) {
      this.holder = holder;
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder2 menu, MenuItem item) {
      // The listener is read from the holder on each selection, so a later change to
      // holder.listener takes effect; with no listener the item is reported as unhandled.
      MenuClickListener2 listener = this.holder.listener;
      if (listener != null) {
         return listener.onMenuItemClick(item);
      }

      return false;
   }

   @Override
   public void onMenuModeChange(MenuBuilder2 menu) {
   }
}
