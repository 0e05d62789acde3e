/*
 * Builds Float transitions through DeviceInfoProvider_Factory.createTransition; the defaults
 * variant can replace the second float with 0.
 */
package app.ui

@CompiledInfo
class ProgressAnimations {
    companion object {
        const val SPACING = -4.2f

        @JvmStatic
        fun create(transition: SizeInterpolator?, f: Float, f1: Float): Transition<Float, OptionSet> {
            return DeviceInfoProvider_Factory.createTransition(transition, f, f1)
        }

        // Uses 0 for the second value when bit 2 of the mask is set
        @JvmStatic
        fun createWithDefaults(
            transition: SizeInterpolator?,
            f: Float,
            f1: Float,
            mask: Int,
            marker: Any?
        ): Transition<Float, OptionSet> {
            // Example: mask 2 with f1 = 5 passes 0f, and mask 0 passes 5f. The marker argument is
            // ignored.
            return create(transition, f, if ((mask and 2) != 0) 0.0f else f1)
        }
    }
}
