/*
 * Captures a ripple source and three booleans, and on each call draws at the given position with
 * them.
 */
package app.ui

class FlagsApplier(
    private val source: RippleSource,
    private val enabled: Boolean,
    private  val clip: Boolean,
    private val force: Boolean
) : Function1<ContentPosition, Unit> {
    override fun invoke(value: ContentPosition) {
        applyTo(pos = value)
    }

    private fun applyTo(pos: ContentPosition) {
        // Flags are passed in constructor order: enabled, clip, force.
        source.draw(pos, enabled, clip, force)
    }
}
