/*
 * Extends WindowInsetsControllerImpl so that reading and setting the system bars behavior go
 * straight to the platform WindowInsetsController held in insetsController. Both constructors only
 * forward their arguments to the parent.
 */
package app.ui;

import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerImpl2 extends WindowInsetsControllerImpl {
    @Override
    public int getSystemBarsBehavior() {
        return insetsController.getSystemBarsBehavior();
    }

    @Override
    public void setSystemBarsBehavior(int behavior) {
        insetsController.setSystemBarsBehavior(behavior);
    }

    public WindowInsetsControllerImpl2(WindowInsetsController controller, InsetsControllerCompat compat, KeyboardControllerCompat keyboardController) {
        super(controller, compat, keyboardController);
    }

    public WindowInsetsControllerImpl2(Window window, InsetsControllerCompat compat, KeyboardControllerCompat keyboardController) {
        super(window, compat, keyboardController);
    }
}
