/*
 * Scales an incoming packed offset and writes it into a shared holder, skipping the write when the
 * scaled pair already matches.
 */
package app.ui

internal class OffsetUpdater3(
    private val scale: Float,
    private val target: MutableValueHolder<FloatPair>
) : LambdaBase(1), SingleArgFunction<FloatPair, Unit> {
    override fun invoke(value: FloatPair) {
        updateOffset(value.packedValue())
    }

    fun updateOffset(value: Long) {
        val scaledY = FloatPair.getY(value) * scale
        val scaledX = FloatPair.getX(value) * scale
        // With scale 0.5, input x=2, y=3 gives 1 and 1.5. A NaN component never compares equal, so
        // it is always written.
        if (FloatPair.getY(target.value.packedValue()) == scaledY &&
            FloatPair.getX(target.value.packedValue()) == scaledX
        ) return
        target.setValue(FloatPair.fromVec(PackedVec2Ops.pack(scaledY, scaledX)))
    }
}
