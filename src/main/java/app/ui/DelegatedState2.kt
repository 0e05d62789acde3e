/*
 * Exposes an animated value that, on every read, first refreshes its tracked value from the
 * owner's current segment and then returns it. valueForState maps the segment's states to values,
 * and specFactory maps a segment to the animation spec; both can be replaced.
 */
package app.ui

class DelegatedState2<T, V : Cache2Value>(
    @JvmField val owner: AnimationOwner,
    val valueState: TrackedValue,
    var specFactory: SingleArgFunction,
    var valueForState: SingleArgFunction
) : BuiltinMutableStateProperty<T> {

    /**
     * Every read calls updateFrom, so reading has side effects on valueState.
     */
    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            updateFrom(owner.host.currentSegment())
            return valueState.value as T
        }

    // Refreshes the tracked value from the given segment, updating both ends while the owner is adjusting.
    fun updateFrom(segment: StateSegment) {
        val target: Any? = valueForState.invoke(segment.endState())
        // While adjusting, both the start and end values are reset from the segment. Otherwise
        // only the target changes, and the current value keeps animating from where it is.
        if (owner.host.isAdjusting()) {
            val initial: Any? = valueForState.invoke(segment.startState())
            valueState.updateBoth(initial, target, specFactory.invoke(segment) as AnimationSpec2)
            return
        }
        valueState.updateTarget(target, specFactory.invoke(segment) as AnimationSpec2)
    }
}
