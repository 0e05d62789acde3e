/*
 * Wraps state's page source in a PageSource2, ignoring all three arguments.
 */
package app.ui

internal class SourceFactory(val state: AnimatedTransformState) : ArrangementSpec {
    override fun createHostScope(l: Long, direction: Direction2, density: Density): HostScope {
        return PageSource2(state.pageSource())
    }
}
