/*
 * Provides static menu helpers: group dividers use the menu's own method when it is a DividerMenu
 * and fall back to MenuHelper otherwise.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.ReplaceWith;

public final class MenuCompat {
    public static void setGroupDividerEnabled(Menu menu, boolean enabled) {
        if (menu instanceof DividerMenu) {
            ((DividerMenu) menu).setGroupDividerEnabled(enabled);
        } else {
            MenuHelper.setGroupDividerEnabled(menu, enabled);
        }
    }

    @DeprecationMarker
    @Deprecated
    @ReplaceWith(expression = "", imports = {})
    public static void setShowAsAction(MenuItem item, int actionEnum) {
        // Forwards the action flags unchanged to the platform call.
        item.setShowAsAction(actionEnum);
    }
}
