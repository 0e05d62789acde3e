package app.ui;

import android.view.View;

/**
 * Sets the bounds of a view through {@link ViewBoundsHelper}, and stops trying once that
 * method turns out to be missing.
 */
public class ViewBoundsApi extends ViewPositionBase {

  public static boolean sNativeAvailable = true;

  @Override
  public void setBounds(View view, int initialLeft, int initialTop, int right, int bottom) {
    if ( sNativeAvailable == true) {
      try {
        ViewBoundsHelper.getBounds3(view, initialLeft, initialTop, right, bottom);
      }
      catch (NoSuchMethodError e) {
        sNativeAvailable = false;
      }
    }
  }
}
