/*
 * Wraps a collapsible action view in a frame layout and passes expand and collapse events on to
 * it.
 */
package app.ui;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public class ActionViewWrapper
    extends FrameLayout 
    implements ActionViewListener {

  public final CollapsibleActionView actionView;

  public ActionViewWrapper(View actionView) {
    super(actionView.getContext());
    // The cast throws ClassCastException unless the given view also implements
    // CollapsibleActionView.
    this.actionView = (CollapsibleActionView) actionView;
    addView(actionView);
  }

  @Override 
  public void onActionViewCollapsed() {
    actionView.onActionViewCollapsed();
  }

  @Override
  public void onActionViewExpanded() {
    actionView.onActionViewExpanded();
  }

  public View getView() {
    return (View) actionView;
  }

}
