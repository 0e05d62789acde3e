/*
 * A stateless singleton function that runs the given block once for each call.
 */
package app.ui

/**
 * Runs a provided side-effect function.
 */
object InvokeSingleton : (() -> Unit) -> Unit {
    override operator fun invoke(block: () -> Unit) {
        invokeBlock(block)
    }

    private fun invokeBlock(block: () -> Unit) {
        block.invoke()
    }
}
