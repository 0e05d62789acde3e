/*
 * Declares a suspending contract that runs a block with a T as its receiver and returns the
 * resulting T.
 */
package app.ui

interface BlockRunner<T : Any> {
    suspend fun applyBlock(block: suspend T.() -> T): T
}
