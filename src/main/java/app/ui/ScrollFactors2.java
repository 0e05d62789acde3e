/*
 * Static helpers that return ViewConfiguration's scaled vertical and horizontal scroll factors.
 */
package app.ui;

import android.view.ViewConfiguration;

public class ScrollFactors2 {
  public static float verticalScrollFactor(ViewConfiguration config) {
    return config.getScaledVerticalScrollFactor();
  }

  public static float horizontalScrollFactor(ViewConfiguration config) {
    return config.getScaledHorizontalScrollFactor();
  }
}
