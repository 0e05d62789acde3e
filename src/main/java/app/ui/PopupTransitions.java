/*
 * Static pass-throughs that set a PopupWindow's enter or exit transition.
 */
package app.ui;

import android.transition.Transition;
import android.widget.PopupWindow;

public class PopupTransitions {
    public static void applyEnterTransition(PopupWindow window, Transition transition) {
        window.setEnterTransition(transition);
    }

    public static void applyExitTransition(PopupWindow window, Transition transition) {
        window.setExitTransition(transition);
    }
}
