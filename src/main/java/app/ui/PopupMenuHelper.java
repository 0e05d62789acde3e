/*
 * Casts the given object to PopupMenu and returns its drag-to-open touch listener; any other type
 * throws ClassCastException.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

public final class PopupMenuHelper {
   public static View.OnTouchListener getDragListener(Object popupMenu) {
      return ((PopupMenu)popupMenu).getDragToOpenListener();
   }
}
