/*
 * On each click, invalidates the parent of the holder's view, which must be a View for the cast to
 * succeed.
 */
package app.ui;

import android.view.View;

public class ViewInvalidator3 implements ViewListener2 {
  public final ViewHolder holder;

  public ViewInvalidator3(ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onViewClicked(View view) {
    ((View) this.holder.view.getParent()).invalidate();
  }
}
