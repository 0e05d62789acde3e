/*
 * Reports completion by asking the placeholder holder's host whether it is ready.
 */
package app.ui

class ItemHolder2(
    val placeholderHolder: SidecarOwner
) : ReadinessCheck {
    companion object {
        private val creator: (ItemHolder2) -> Unit = CleanupLambda
    }

    override fun isDone() = placeholderHolder.host().ready()
}
