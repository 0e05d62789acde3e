package app.ui

internal class TimestampSetterLambda2(
    private val frameCallback: FrameCallback2,
    private val flow: SwitchableFlow
) : (LongValue4) -> Unit {
    override fun invoke(p1: LongValue4) {
        applyTimestamp(p1)
    }

    fun applyTimestamp(value: LongValue4) {
        val pack = value.pack()
        val shouldInvert = flow.changed()
        // Flipping the sign bit of each packed half negates both components.
        frameCallback.setTimestamp(if (shouldInvert) FloatPair.pack(pack xor -0x7fffffff80000000L) else pack)
    }
}
