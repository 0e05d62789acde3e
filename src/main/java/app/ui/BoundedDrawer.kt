/*
 * Keyed holder that carries an anchor and two Dp offsets. It validates them at construction, then
 * either creates a ShapeModifier from them or copies them onto an existing one. Drawing is
 * delegated to the onDraw callback. Equality and hashing use only anchor and offsets, so two
 * instances that differ only in onDraw compare equal.
 */
package app.ui

import androidx.compose.ui.unit.Dp

internal class BoundedDrawer(
    val anchor: SpanKey,
    val offsetX: Dp,
    val offsetY: Dp,
    val onDraw: SingleArgFunction<TransitionHolder2, Unit>
) : AbstractKeyedHolder<ShapeModifier>() {

    init {
        // Both offsets must be non-negative or unspecified (NaN)
        if (!((offsetX.value >= 0f || offsetX.value.isNaN()) and (offsetY.value >= 0f || offsetY.value.isNaN()))) {
            // Builds the exception message from a derived key and hands it to
            // ThrowHelper.throwIllegalArgument, so any negative offset stops construction.
            val key = (SeedGenerator.nextSeed() xor 0xffffda1f.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                codePoints[count] = mapper.fromOffset((key.toInt() xor count) + mapper.toOffset(codePoint))
                count++
            }
            ThrowHelper.throwIllegalArgument(String(codePoints, 0, count))
        }
    }

    override fun create(): ShapeModifier = ShapeModifier(
        anchor = anchor,
        offsetX = offsetX,
        offsetY = offsetY
    )

    /**
     * Overwrites all three fields, so a reused modifier ends up matching a freshly created one.
     */
    override fun applyTo(modifier: ShapeModifier) {
        modifier.anchor = anchor
        modifier.offsetX = offsetX
        modifier.offsetY = offsetY
    }

    override fun describeTo(holder: TransitionHolder2) {
        onDraw.invoke(holder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = other as? BoundedDrawer ?: return false
        return anchor == that.anchor &&
                offsetX == that.offsetX &&
                offsetY == that.offsetY
    }

    override fun hashCode(): Int {
        // The hash mixes the same three fields that equals compares, which keeps equal instances
        // hashing alike.
        var result = anchor.hashCode() * 31
        result = HashUtil.combine(offsetX, result, 31)
        return offsetY.hashCode() + result
    }
}
