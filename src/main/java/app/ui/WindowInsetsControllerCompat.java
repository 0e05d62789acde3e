package app.ui;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

/**
 * Shows and hides the system bars through an implementation chosen by platform version.
 */
public final class WindowInsetsControllerCompat {

  /**
   * Version-specific implementation that does the work.
   */
  public final WindowInsetsControllerDelegate impl;

  @Deprecated
  public WindowInsetsControllerCompat(WindowInsetsController insetsController) {
    impl = new WindowInsetsControllerImplApi30(insetsController);
  }

  /**
   * Creates a controller for the given view; from {@link Build.VERSION_CODES#R} on, the
   * implementation based on the framework {@link WindowInsetsController} is used.
   */
  public WindowInsetsControllerCompat(View view) {
    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      impl = new WindowInsetsControllerImplApi30(view);
    }
    else {
      impl = new ViewHelper(view);
    }
  }

  /**
   * Hides the system bars.
   *
   * @see #show
   */
  public void hide() {
    impl.hide();
  }

  /**
   * Shows the system bars.
   *
   * @see #hide
   */
  public void show() {
    impl.show();
  }
}
