/*
 * Controls whether the navigation bar uses light appearance by toggling
 * SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR on the window's decor view, and reads the same bit back.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowInsetsControllerImpl extends StatusBarAppearanceImpl {

    public WindowInsetsControllerImpl(Window window,
                                      WindowInsetsControllerCompat base) {
        super(window, base);
    }

    @Override
    public boolean isAppearanceLightNavigationBars() {
        return (window.getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0;
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean isLightNavigationBars) {
        // The light flag takes effect only when the window draws system bar backgrounds and
        // navigation is not translucent, so both window flags are handled before the flag is
        // added. Turning it off removes only the visibility flag and leaves the window flags as
        // set.
        if (isLightNavigationBars) {
            addWindowFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            replaceWindowFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            removeSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

}
