/*
 * Sets and reads a view's transition alpha, which the platform keeps apart from the regular alpha,
 * by calling setTransitionAlpha and getTransitionAlpha directly.
 */
package app.ui;

import android.view.View;

public class ViewAlphaCompat {

  public static void setAlpha(View view, float alpha) {

    {
      view.setTransitionAlpha(alpha);
    }
  }

  public static float getAlpha(View view) {

    {
      return view.getTransitionAlpha();
    }
  }
}
