/*
 * Reports and sets whether status bar icons use the light appearance, using the decor view's
 * system UI flags and window flags through base-class helpers.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Reads and sets the light status bar appearance through the decor view's
 * system UI visibility flags.
 */
public class StatusBarAppearanceImpl extends StatusBarAppearanceBase {


    public StatusBarAppearanceImpl(Window window,
                            WindowInsetsControllerCompat windowInsetsController) {
        super(window, windowInsetsController);
    }


    @Override
    public boolean isAppearanceLightStatusBars() {
        // True exactly when the light status bar flag is set on the decor view, whatever the
        // window flags are.
        return (window.getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }


    @Override
    public void setAppearanceLightStatusBars(boolean isLight) {
        // Turning the light appearance on adds two window flags and the UI flag. Turning it off
        // clears only the UI flag and leaves both window flags set.
        if (isLight) {
            addWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addStatusFlag(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            addUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            clearUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
