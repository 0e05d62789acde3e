/*
 * The offset is the view's vertical translation minus its parent's height. For example, a
 * translation of 0 and a height of 800 give -800.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public class ViewTranslation extends OffsetCalculator {

    public ViewTranslation() {
        super(null);
    }

    @Override
    public float computeOffset(ViewGroup parent, View view) {
        return view.getTranslationY() - parent.getHeight();
    }
}
