/*
 * Enables each Item3 it is called with; it keeps no state.
 */
package app.ui

private object EnableFlagLambda : Function1<Item3, Unit> {
    override fun invoke(p1: Item3) {
        p1.setEnabled(true)
    }
}
