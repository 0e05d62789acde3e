/*
 * Listener with two hooks: onUpdate gets a modifier, a block, a composer and an Int; onDispose
 * gets a delegate.
 */
package app.ui

interface UpdateListener {
    fun onUpdate(
        modifier: Any,
        block: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
    )

    fun onDispose(delegate: Any)
}
