/*
 * Static wrappers for a view's window-inset calls, which let inset dispatch be redirected.
 */
package app.ui;

import android.view.View;
import android.view.WindowInsets;

public class InsetsHelper {

    public static void requestInsets(View target) {
        target.requestApplyInsets();
    }

    public static WindowInsets dispatchInsets(View target, WindowInsets insets) {
        // When WindowInsetsHelper.enabled is set, dispatch goes through it instead of the view's
        // own dispatchApplyWindowInsets.
        if (WindowInsetsHelper.enabled) {
            return WindowInsetsHelper.dispatchInsets(target, insets);
        }
        return target.dispatchApplyWindowInsets(insets);
    }

    public static WindowInsets applyInsets(View target, WindowInsets insets) {
        return target.onApplyWindowInsets(insets);
    }
}
