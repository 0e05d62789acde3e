/*
 * Makes the owner's current target refresh with that owner; a target that is not a ConsentTarget
 * throws ClassCastException.
 */
package app.ui

internal class ConsentRefresher(
    private val owner: ConsentDialogOwner
) : Function0<Unit> {
    override fun invoke() {
        refresh()
    }

    private fun refresh() {
        val delegate = owner.currentTarget()
        val typedDelegate = delegate as ConsentTarget
        typedDelegate.refreshWith(owner)
    }
}
