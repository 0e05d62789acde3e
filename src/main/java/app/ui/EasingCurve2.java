/*
 * Adapts one of seven ColorTransforms operations over a stored Transform to the DoubleTransform
 * interface, with the operation chosen by an integer fixed at construction.
 */
package app.ui;

public final class EasingCurve2 implements DoubleTransform {
    public final Transform transform;
    public final int variant;

    public EasingCurve2(Transform transform, int n) {
        this.variant = n;
        this.transform = transform;
    }

    @Override
    public final double invoke(double d) {
        // Variants 0 to 6 each pick a different ColorTransforms function; any other value,
        // negatives included, falls through to identity.
        switch (this.variant) {
            case 0: {
                return ColorTransforms.rotate(this.transform, d);
            }
            case 1: {
                return ColorTransforms.scale(this.transform, d);
            }
            case 2: {
                return ColorTransforms.ease(this.transform, d);
            }
            case 3: {
                return ColorTransforms.spread(this.transform, d);
            }
            case 4: {
                return ColorTransforms.shift(this.transform, d);
            }
            case 5: {
                return ColorTransforms.alpha(this.transform, d);
            }
            case 6: {
                return ColorTransforms.warp(this.transform, d);
            }
        }
        return ColorTransforms.identity(this.transform, d);
    }
}
