/*
 * When disposed, it asks the stored owner to release the stored handle.
 */
package app.ui

class Disposer(
    @JvmField val owner: Owner,
    @JvmField val handle: Handle
) : Callback9 {
    override fun onDispose() {
        owner.release(handle)
    }
}
