/*
 * Forwards window insets applied to a view to a CoordinatorLayout and returns the insets that the
 * layout's setWindowInsets gives back.
 */
package app.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorInsetsListener implements InsetsListener {
  public final CoordinatorLayout layout;

  public CoordinatorInsetsListener(CoordinatorLayout layout) {
    this.layout = layout;
  }

  @Override
  public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
    return layout.setWindowInsets(insets);
  }
}
