/*
 * Static passthrough that sets a view's tooltip text via TooltipUtils.
 */
package app.ui;

import android.view.View;

public class TooltipHelper {
  public static void setTooltipText(View view, CharSequence tooltipText) {
    TooltipUtils.setTooltipText(view, tooltipText);
  }
}
