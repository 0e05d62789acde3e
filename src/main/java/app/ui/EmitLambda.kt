/*
 * Builds a lambda that emits Unit into the given MutableValueHolder each time it is invoked.
 */
package app.ui

object Defaults2 {
    fun remember(mutable: MutableValueHolder<Unit>): () -> Unit = {
        mutable.emit(Unit)
    }
}
