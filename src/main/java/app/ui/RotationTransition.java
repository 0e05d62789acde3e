package app.ui;

import android.view.View;

public class RotationTransition extends CustomInterpolator {

    @Override
    public boolean applyInterpolation(View view, float delta, long elapsed, FloatStore2 params) {
        view.setRotation(computeRotation(delta, elapsed, view, params));
        return shouldContinue;
    }
}
