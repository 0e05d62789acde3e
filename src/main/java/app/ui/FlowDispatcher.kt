/*
 * Dispatches calls by integer index and maps integer flows to scope signals.
 */
package app.ui

interface FlowDispatcher {

    fun dispatch(index: Int, vararg args: Any?): Any?

    fun collectFlow(flow: ValueFlow<Int>): Flow<ScopeSignal>

    companion object ScopeLocator
}
