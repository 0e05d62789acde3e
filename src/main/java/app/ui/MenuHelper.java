/*
 * Static helper that turns group dividers on or off for an Android Menu.
 */
package app.ui;

import android.view.Menu;

public class MenuHelper {
    public static void setDividerEnabled(Menu menu, boolean z) {
        menu.setGroupDividerEnabled(z);
    }
}
