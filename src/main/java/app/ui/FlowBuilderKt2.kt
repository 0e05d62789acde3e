/*
 * Builds a registry action by wrapping source, task state, block and owner in a FlagApplyAction,
 * in that argument order.
 */
package app.ui

fun createFlagApply(owner: ComposeState, state: TaskSource, source: ValueProvider3<FlagSet3>, block: Function2<ComposeState, ScopeContext, Unit>): Function1<ComposableRegistry, Unit> {
   return FlagApplyAction(source, state, block, owner)
}
