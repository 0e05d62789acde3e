/*
 * Holds position and down consumption flags, either as its own two properties or backed by an
 * Input and that input's previous record. The secondary constructor copies the input's flags first
 * and then attaches it, so reads and writes go through the input chain.
 */
package app.ui

@Deprecated("Use PointerInputChange.isConsumed and PointerInputChange.consume() instead")
class PointerConsumptionState(
    @Deprecated("Partial consumption was deprecated. Use PointerEvent.isConsumed and PointerEvent.consume() instead.")
    var isPositionChangeConsumed: Boolean = false,
    @Deprecated("Partial consumption was deprecated. Use PointerEvent.isConsumed and PointerEvent.consume() instead.")
    var isDownChangeConsumed: Boolean = false
) {
    private var input: Input? = null

    constructor(input: Input) : this(
        input.isPositionChangeConsumed,
        input.isDownChangeConsumed
    ) {
        this.input = input
    }

    fun isConsumedDown(): Boolean {
        val input = this.input
        // With an attached input that has a previous record, that record's flag wins; with an
        // input alone, the input's flag is used; the local property is read only when no input is
        // attached.
        return if (input?.previous != null) input.previous.isDownChangeConsumed else this.input?.isDownChangeConsumed ?: isDownChangeConsumed
    }

    fun isConsumedPosition(): Boolean {
        val input = this.input
        return if (input?.previous != null) input.previous.isPositionChangeConsumed else this.input?.isPositionChangeConsumed ?: isPositionChangeConsumed
    }

    fun setDownChange(consumed: Boolean) {
        // Writes reach both the previous record and the input, so reads agree whichever one they
        // go through.
        this.input?.previous?.setDownChange(consumed)
        this.input?.setDownChange(consumed)
        isPositionChangeConsumed = consumed
    }

    fun setPositionChange(consumed: Boolean) {
        this.input?.previous?.setPositionChange(consumed)
        this.input?.setPositionChange(consumed)
        isDownChangeConsumed = consumed
    }
}
