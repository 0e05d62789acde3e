/*
 * Bridges a BinaryFunction2 into the platform Layout.TextInclusionStrategy, leaving to
 * SegmentRangeFinder the test of each segment's bounds against the query area.
 */
package app.ui;

import android.graphics.RectF;
import android.text.Layout;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {
    public final BinaryFunction2 function;

    public TextInclusionAdapter(BinaryFunction2 function) {
        this.function = function;
    }

    @Override
    public final boolean isSegmentInside(RectF rectF, RectF rectF2) {
        return SegmentRangeFinder.isSegmentInside(this.function, rectF, rectF2);
    }
}
