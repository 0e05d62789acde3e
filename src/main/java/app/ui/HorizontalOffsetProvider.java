/*
 * Gives a child's horizontal offset as its X translation minus the root's width. For example,
 * translation 0 in a 300-pixel-wide root gives −300.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public class HorizontalOffsetProvider extends OffsetProviderBase {
    public HorizontalOffsetProvider() {
        super(null);
    }

    @Override // app.ui.OffsetProviderBase
    public float computeOffset(ViewGroup root, View child) {
        return child.getTranslationX() - root.getWidth();
    }
}
