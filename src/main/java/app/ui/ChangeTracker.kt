/*
 * Reports remeasured positions to a callback without repeats: each raw Long from onRemeasured is
 * compared with the last one reported, and a sentinel in lastValue forces the next report.
 */
package app.ui

class ChangeTracker : ModifierNodeBase, DelegatedOwner {
    var callback: Function1<Position, Unit>
    val active: Boolean
    var lastValue: Long

    constructor(callback: Function1<Position, Unit>) {
        this.callback = callback
        this.active = true
        // Int.MIN_VALUE in both halves marks "no value reported yet"
        val l = Int.MIN_VALUE.toLong()
        this.lastValue = Position.fromRaw((l and 0xffffffffL) or (l shl 32))
    }

    override fun onRemeasured(j: Long) {
        if (!Position.equalsRaw(
                this.lastValue,
                j
            )
        ) {
            this.callback.invoke(Position.box(j))
            this.lastValue = j
        }
    }

    /**
     * Swapping the callback also resets lastValue to the sentinel, so the new callback hears the
     * next remeasure even if the position is unchanged.
     */
    fun update(function1: Function1<Position, Unit>) {
        this.callback = function1
        val l = Int.MIN_VALUE.toLong()
        this.lastValue = Position.fromRaw((l and 0xffffffffL) or (l shl 32))
    }

    override fun autoInvalidate(): Boolean {
        return this.active
    }
}
