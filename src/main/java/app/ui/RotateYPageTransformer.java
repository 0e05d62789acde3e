/*
 * A page transformer that rotates each page around its Y axis by the angle rotationFor gives for
 * the page's position.
 */
package app.ui;

import android.view.View;

public class RotateYPageTransformer extends ElevationAdapter {
    @Override // app.ui.ElevationAdapter
    public void transform(View view, float position) {
        view.setRotationY(rotationFor(position));
    }
}
