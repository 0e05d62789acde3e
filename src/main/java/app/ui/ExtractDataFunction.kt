/*
 * Two-argument function that ignores the Matcher2 and returns the drawer state's resolved state.
 */
package app.ui

internal object ExtractDataFunction : (Matcher2, DrawerState) -> ResolvedState {
    override fun invoke(first: Matcher2, second: DrawerState): ResolvedState {
        return second.resolve()
    }
}
