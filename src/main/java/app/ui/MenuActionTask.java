/*
 * Runnable that, when a holder is given, closes its presenter with owner.state.busy set around the
 * call, then asks the callback to perform the item's action with 4 if the item is enabled and has
 * a sub-menu.
 */
package app.ui;

import android.view.MenuItem;

public class MenuActionTask implements Runnable {

  public final MenuOwner owner;
  public final ItemHolder holder;
  public final MenuItem item;
  public final MenuBuilder2 callback;


  public MenuActionTask(
    MenuOwner owner,
    ItemHolder holder,
    MenuItem item,
    MenuBuilder2 callback
  ) {
    this.owner = owner;
    this.holder = holder;
    this.item = item;
    this.callback = callback;
  }

  @Override public void run() {
    if (holder != null) {
      owner.state.busy = true;
      holder.presenter.close(false);
      owner.state.busy = false;
    }
    if (item.isEnabled() && item.hasSubMenu()) {
      callback.performItemAction(item, 4);
    }
  }
}
