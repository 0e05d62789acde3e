/*
 * Callback contract told when an invalidatable scope begins composing, finishes composing, or is
 * disposed.
 */
package app.ui

internal interface ScopeCompositionObserver {
    fun onBeginScopeComposition(scope: Invalidatable<*>)
    fun onEndScopeComposition(scope: Invalidatable<*>)
    fun onScopeDisposed(scope: Invalidatable<*>)
}
