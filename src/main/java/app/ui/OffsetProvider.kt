package app.ui

internal class OffsetProvider(private val drawer: DrawerState) : () -> Float {
    override fun invoke(): Float {
        return drawer.requireDensity()
            .toPx(MathUtil.positionalThresholdDp())
    }
}
