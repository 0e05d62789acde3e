package app.ui;

/**
 * An implementation of FloatTransform3 that applies easing functions to a float value.
 * <p>
 * The transformation function is determined by the type parameter.
 * Supported types:
 * <ul>
 *   <li>0: easeInBack</li>
 *   <li>1: easeOutElastic</li>
 *   <li>2: easeOutCubic</li>
 *   <li>3: easeOutBounce</li>
 *   <li>4: easeOut</li>
 *   <li>5: easeInOutQuad</li>
 *   <li>Default: identity</li>
 * </ul>
 * </p>
 */
public final class EasingInterpolator implements FloatTransform3 {
    // The type of interpolation to be applied.
    public final int type;

    /**
     * Constructor for EasingInterpolator.
     *
     * @param type an integer representing the type of interpolation.
     */
    public EasingInterpolator(int type) {
        this.type = type;
    }

    /**
     * Applies the easing function based on the assigned type to the given value.
     *
     * @param input the input float value.
     * @return the transformed float value.
     */
    @Override
    public final float apply(float input) {
        switch (type) {
            case 0:
                return Easings.easeInBack(input);
            case 1:
                return Easings.easeOutElastic(input);
            case 2:
                return Easings.easeOutCubic(input);
            case 3:
                return Easings.easeOutBounce(input);
            case 4:
                return Easings.easeOut(input);
            case 5:
                return Easings.easeInOutQuad(input);
            default:
                return ThemeColors.identity(input);
        }
    }
}
