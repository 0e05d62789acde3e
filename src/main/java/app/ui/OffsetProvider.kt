/*
 * Computes the drawer's positional threshold in pixels at call time from its density, which must
 * already be set or requireDensity fails.
 */
package app.ui

internal class OffsetProvider(private val drawer: DrawerState) : () -> Float {
    override fun invoke(): Float {
        return drawer.requireDensity()
            .toPx(MathUtil.positionalThresholdDp())
    }

    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
