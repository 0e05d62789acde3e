/*
 * Window insets backed by a platform WindowInsets object. Each query translates the compat type
 * mask with InsetTypes.toPlatformType and, where it returns insets, converts the platform result
 * through DrawMode.toCompatInsets. applyTo does nothing for this kind. CONSUMED_INSETS wraps the
 * platform's already-consumed insets constant.
 */
package app.ui;

import android.view.View;
import android.view.WindowInsets;

public class ConsumedWindowInsets extends InsetsBase {
    public static final InsetsCompat CONSUMED_INSETS = InsetsCompat.toCompat(WindowInsets.CONSUMED);

    @Override 
    public final void applyTo(View view) {
    }

    public ConsumedWindowInsets(InsetsCompat previous, WindowInsets platformInsets) {
        super(previous, platformInsets);
    }

    public ConsumedWindowInsets(InsetsCompat previous, ConsumedWindowInsets relaxedInsets) {
        super(previous, relaxedInsets);
    }

    @Override 
    public DrawMode getInsets(int typeMask) {
        return DrawMode.toCompatInsets(this.platformInsets.getInsets(InsetTypes.toPlatformType(typeMask)));
    }

    @Override 
    public DrawMode getInsetsIgnoringVisibility(int typeMask) {
        return DrawMode.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatformType(typeMask)));
    }

    @Override 
    public boolean isVisible(int typeMask) {
        return this.platformInsets.isVisible(InsetTypes.toPlatformType(typeMask));
    }
}
