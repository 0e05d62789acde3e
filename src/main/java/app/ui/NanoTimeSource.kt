/*
 * Reports current time by passing System.nanoTime to a ClockSource.
 */
package app.ui

internal class NanoTimeSource(
    private val source: ClockSource,
    context: String,
) : AbstractNamedNode(context) {
    override fun currentNanos(): Long = source.now(System.nanoTime())
}
