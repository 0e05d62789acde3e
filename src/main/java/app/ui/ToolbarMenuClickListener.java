package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public class ToolbarMenuClickListener implements MenuItemClickListener3 {

  public final Toolbar toolbar;

  public ToolbarMenuClickListener(Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (toolbar.mMenuHostHelper.onMenuItemSelected(item)) {
      return true;
    }
    return toolbar.mOnMenuItemClickListener != null && toolbar.mOnMenuItemClickListener.onMenuItemClick(item);
  }
}
