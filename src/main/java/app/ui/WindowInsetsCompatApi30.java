/*
 * Adds rounded-corner and privacy-indicator queries to ConsumedWindowInsets by reading both from
 * the wrapped platform insets.
 */
package app.ui;

import android.graphics.Rect;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends ConsumedWindowInsets {

    public WindowInsetsCompatApi30(InsetsCompat insetsCompat, WindowInsets platformInsets) {
        super(insetsCompat, platformInsets);
    }

    public WindowInsetsCompatApi30(InsetsCompat insetsCompat, WindowInsetsCompatApi30 windowInsetsCompat) {
        super(insetsCompat, windowInsetsCompat);
    }


    @Override
    public RoundedCornerInfo getRoundedCorner(int position) {
        return RoundedCornerInfo.toRoundedCornerCompat(platformInsets.getRoundedCorner(position));
    }


    @Override
    public Rect getPrivacyIndicatorBoundsCompat() {
        Rect privacyIndicatorBounds = platformInsets.getPrivacyIndicatorBounds();
        // The platform rect is copied so callers cannot change the insets' own bounds, and a null
        // result stays null.
        return privacyIndicatorBounds != null ? new Rect(privacyIndicatorBounds) : null;
    }

}
