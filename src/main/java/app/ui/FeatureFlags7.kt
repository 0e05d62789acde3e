/*
 * Holds a flag registry and two FlowState callbacks. consumeUp triggers the state's flag update
 * only when one is present, and consumeDown does nothing. The enabled check reads the owner's
 * delegate node.
 */
package app.ui

object FeatureFlags7 {
    val keyInput: FlagRegistry = FlagRegistry()

    val consumeUp: SingleArgFunction<FlowState, Unit> =
        SingleArgFunction<FlowState, Unit> { s: FlowState ->
            s.updateFlagState?.triggerUpdate()
        }

    val consumeDown: SingleArgFunction<FlowState, Unit> =
        SingleArgFunction<FlowState, Unit> { }

    fun checkEnabled(state: FlowState): Boolean {
        val node: ModifierNodeBase? = state.owner().delegate.node
        // The cast throws if the node is null or is not an EnabledState.
        return (node as EnabledState).isEnabled()
    }

    fun isEnabled(state: FlowState): Boolean {
        return checkEnabled(state)
    }
}
