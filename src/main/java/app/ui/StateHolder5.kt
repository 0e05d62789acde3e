/*
 * Holds observable inset margins and an active flag for one bit value, refreshed from an
 * InsetSource. The TextMetrics getters read fields of the current margins.
 */
package app.ui

internal class StateHolder5(val value: Int, val index: String) : TextMetrics {
    private val state = mutableStateOf(InsetMargins.NONE)
    /**
     * Starts true, and only update changes it.
     */
    private val activeState = mutableStateOf(true)

    var stateValue: InsetMargins
        get() = state.value
        set(value) {
            state.value = value
        }

    var active: Boolean
        get() = activeState.value
        private set(value) {
            activeState.value = value
        }

    override fun getIndex(scope: Density): Int = stateValue.index

    /**
     * Returns the margins' label field, not a height field.
     */
    override fun height(scope: Density): Int = stateValue.label

    override fun getWidth(scope: Density, state: LayoutDirection): Int = stateValue.height

    override fun getHeight(scope: Density, state: LayoutDirection): Int = stateValue.value

    /** Refreshes the state from [source] unless [mask] is set and does not include this holder's value. */
    fun update(source: InsetSource, mask: Int) {
        // A mask of 0 means always update. With value 4, mask 6 updates (6 and 4 is 4), while mask
        // 3 skips (3 and 4 is 0).
        if (mask != 0 && (mask and value) == 0) {
            return
        }
        stateValue = source.insetsFor(value)
        active = source.isActiveFor(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateHolder5) return false
        // Equality uses value alone, ignoring index and the current margins, and hashCode matches
        // this.
        return value == other.value
    }

    override fun hashCode(): Int = value

    override fun toString(): String {
        val separator =
            StringDecoder.decodeString(
                "",
                (KeySeed.current() xor 0x741c).toShort(),
                (KeySeed.current() xor 0x32db).toShort(),
            )
        // Prints value, label, height and index in that order, joined by the decoded separator.
        return "$index(${stateValue.value}$separator${stateValue.label}$separator${stateValue.height}$separator${stateValue.index})"
    }
}
