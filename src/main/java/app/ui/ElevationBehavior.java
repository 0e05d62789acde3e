/*
 * Applies elevation by setting the view's Z translation to the value after it passes through the
 * inherited scaleElevation.
 */
package app.ui;

import android.view.View;

public class ElevationBehavior extends ElevationAdapter
{

  @Override
  public void applyElevation(View view, float value)
  {
    view.setTranslationZ(scaleElevation(value));
  }

}
