/*
 * Redeclares fold, get, key, minusKey and plus from ContextEntry as abstract, and adds a companion
 * object named Key.
 */
package app.ui

interface ContextElement : ContextEntry {
    companion object Key

    override fun fold(initial: Any?, operation: (Any?, ContextEntry) -> Any?): Any?

    override fun get(key: ContextKey): ContextValue

    override val key: ContextKey

    override fun minusKey(key: ContextKey): ContextEntry

    override fun plus(context: ContextValue): ContextValue
}
