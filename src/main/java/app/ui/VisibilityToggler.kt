/*
 * Each invocation sets the node's visibility to the negation of its current value.
 */
package app.ui

// Flips the node's visibility state.
class VisibilityToggler(val node: LegacyRippleNode2) :
    LambdaBase(0),
    Function0<Unit> {
    override fun invoke() {
        setVisible()
    }

    fun setVisible() {
        LegacyRippleNode2.setVisible(node, !LegacyRippleNode2.isVisibleOf(node))
    }
}
