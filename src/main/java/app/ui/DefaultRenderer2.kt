/*
 * A range spec that ignores its source, range and listener and only refreshes the holder.
 */
package app.ui

object DefaultRenderer2 : AbstractRangeSpec() {
    const val INDEX = 0

    override fun invokeRange(
        source: ValueSource3,
        holder: CoroutineHolder<*>,
        range: IntRangeHolder,
        listener: RippleListener
    ) {
        holder.refresh()
    }
}
