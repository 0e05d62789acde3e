package app.ui;

import android.graphics.Rect;

/**
 * Applies privacy indicator bounds and rounded corners through {@link WindowFlagHelper}.
 */
public class WindowInsetsImpl extends WindowInsetsCompat {

    public WindowInsetsImpl() {
        super();
    }

    public WindowInsetsImpl(InsetsCompat src) {
        super(src);
    }

    @Override
    public void setPrivacyIndicatorBounds(Rect bounds) {
        // Pass a copy so later changes to the caller's rect do not leak in
        WindowFlagHelper.setPrivacyBounds(impl, bounds != null ? new Rect(bounds) : null);
    }

    @Override
    public void setRoundedCorner(int position, RoundedCornerCompat radius) {
        WindowFlagHelper.setRoundedCorner(impl, RoundedCornerCompat.describePosition(position),
                RoundedCornerCompat.toPlatformRoundedCorner(radius));
    }
}
