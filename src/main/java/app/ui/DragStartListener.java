/*
 * Callback invoked when a drag starts, given the view and its drag details.
 */
package app.ui;

import android.view.View;

public abstract interface DragStartListener {
  public abstract boolean onDragStart(View view, DragInfo dragInfo);
}
