/*
 * Carries horizontal and vertical dp values, a clip flag and a draw callback, and turns the first
 * three into a DimensionState node. create builds a new node, and update rewrites an existing one
 * with the same three values. Equality, hashing and text use only those three values, while
 * inspect hands the target to onDraw.
 */
package app.ui

class PaddingLayout(
    val horizontal: Float,
    val vertical: Float,
    val clipped: Boolean,
    val onDraw: SingleArgFunction<AnimationTarget, Unit>,
) : AbstractKeyedHolder<DimensionState>() {
    // Equality and hash deliberately leave out onDraw
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val that = other as? PaddingLayout ?: return false
        return FloatDp.areEqual(horizontal, that.horizontal) && FloatDp.areEqual(vertical, that.vertical) &&
            clipped == that.clipped
    }

    /**
     * Uses the same three fields as equals, so the hash follows what equals compares; clipped adds
     * Boolean.hashCode, which is 1231 when true and 1237 when false.
     */
    override fun hashCode(): Int {
        val result = FloatDp.hash(horizontal) * 31
        val combined = ValueSupport.mixFloat(vertical, result, 31)
        return clipped.hashCode() + combined
    }

    /**
     * The output is a decoded label, then labelled horizontal and vertical values, then clipped
     * and a closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder(
            StringDecoder.decode(
                "",
                (LabelKeySource.value() xor 0xffffbe59.toInt()).toShort(),
                (LabelKeySource.value() xor 0xfffff856.toInt()).toShort(),
            ),
        )
        ValueSupport.appendFloat(
            builder,
            StringUnmasker.decode(
                "",
                (SharedKeySource.value() xor 0xffffac34.toInt()).toShort(),
                (SharedKeySource.value() xor 0xffffff8e.toInt()).toShort(),
            ),
            horizontal,
        )
        ValueSupport.appendFloat(
            builder,
            StringUnshifter.decode("", (FieldKeySource.value() xor 0x71d1).toShort()),
            vertical,
        )
        return StringBuilders.finish(builder, clipped, ')')
    }

    override fun inspect(target: AnimationTarget) {
        onDraw.invoke(target)
    }

    override fun create(): DimensionState =
        DimensionState(
            horizontal = horizontal,
            vertical = vertical,
            clipped = clipped,
        )

    /**
     * Must set the same fields that create passes, or a reused node would differ from a freshly
     * created one.
     */
    override fun update(node: DimensionState) {
        node.updateValues(
            horizontal = horizontal,
            vertical = vertical,
            clipped = clipped,
        )
    }
}
