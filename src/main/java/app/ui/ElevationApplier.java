package app.ui;

import android.view.View;

public class ElevationApplier extends AnimatorBase {

    @Override
    public void apply(View view, float progress) {
        view.setElevation(interpolate(progress));
    }
}
