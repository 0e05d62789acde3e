/*
 * Suspends while combining a buffered flow built from the context with the given flow, and passes
 * each combined value to block.
 */
package app.ui

internal suspend fun collectFlowSuspend2(
    flow: StateHolder20<Boolean?>,
    context: Source3,
    block: SingleArgFunction<Boolean, Unit>,
) {
    FlowOps2.combine(
        FlowOps2.buffer(FlowBuildersKt3.wrap(CollectLambda(context))),
        flow,
        ToggleLambda2(null),
    ).collect(Emitter4(block))
}

internal fun isContextEnabled(context: Source3): Boolean = context.isEnabled
