/*
 * Supplies a Dispatchable7 and a ScopeRef, plus a generic dispatch call keyed by method id.
 */
package app.ui

internal interface Scoped {

    fun dispatchable(): Dispatchable7

    fun scopeRef(): ScopeRef

    fun dispatch(methodId: Int, vararg args: Any?): Any?
}
