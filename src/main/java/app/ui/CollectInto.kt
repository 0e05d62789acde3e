/*
 * Hands the flow to the state's suspending collector, with the context's callback as executor and
 * a dialog opener.
 */
package app.ui

suspend fun collectInto(ctx: ContextHolder8, state: ComposeState, flow: FlowSource, onEmit: Function0<Unit>) {
   val executor = ctx.callback()
   state.collectSuspending(flow, executor, onEmit, DialogOpener(ctx))
}
