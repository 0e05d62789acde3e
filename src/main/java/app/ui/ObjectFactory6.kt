/*
 * Singleton factory that returns a new StateCache on every call.
 */
package app.ui

private object ObjectFactory6 : () -> StateCache {
    override fun invoke() = StateCache()
}
