/*
 * Declares a keyed context element carrying state S that can be copied or merged for child
 * contexts and installed on, then restored from, the current thread.
 */
package app.ui

@Marker4
interface CopyableContextElement<S> : Valued<S> {
    val key: HolderProvider

    fun copyForChild(): CopyableContextElement<S>

    fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R

    fun get(key: HolderProvider): ContextElement?

    fun mergeForChild(overwritingElement: ContextElement): KeyedContext

    fun minusKey(key: HolderProvider): KeyedContext

    fun plus(context: KeyedContext): KeyedContext

    fun updateThreadContext(context: KeyedContext): S

    fun restoreThreadContext(context: KeyedContext, oldState: S)
}
