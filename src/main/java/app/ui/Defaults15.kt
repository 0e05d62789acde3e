/*
 * Returns ContextualFlowState2.defaultState() from remember, adding no caching or state of its
 * own.
 */
package app.ui

object Defaults15 {
    fun remember(): ContextualFlowState2 {
        return ContextualFlowState2.defaultState()
    }
}
