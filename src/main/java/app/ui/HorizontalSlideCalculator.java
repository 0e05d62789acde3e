package app.ui;

import android.view.View;
import android.view.ViewGroup;

public class HorizontalSlideCalculator extends SlideCalculator {
    public HorizontalSlideCalculator() {
        super(null);
    }

    @Override
    public float calculateGoneX(ViewGroup sceneRoot, View view) {
        // Also take into account RTL languages, which flip the direction of the slide
        if (sceneRoot.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            return view.getTranslationX() + sceneRoot.getWidth();
        } else {
            // With width 1080 and translationX 0 this gives -1080, shifting the view left by the
            // full root width.
            return view.getTranslationX() - sceneRoot.getWidth();
        }
    }
}
