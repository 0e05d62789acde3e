/*
 * Static helpers that forward to ViewConfiguration for the scaled hover slop and for whether menu
 * shortcuts show while a keyboard is present.
 */
package app.ui;

import android.view.ViewConfiguration;

public class ViewConfigurationUtils {
  public static int getHoverSlop(ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledHoverSlop();
  }

  public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
    return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
  }
}
