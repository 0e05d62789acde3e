package app.ui

/** Runs [block] on a flow wired to a completion flag and fails if the flag was never set. */
suspend internal fun CoroutineScope3.runScopeBlock(
    enabled: ToggleHandler,
    block: suspend CollectableFlow<BackGestureEvent>.() -> Unit,
    dispatchers: FlowBuildersDispatcher,
) {
    if (!enabled.isEnabled()) return
    val satisfied = FlagHolder()
    val context = FlowBuilder.context(dispatchers.resolveContext())
    val flow = FlowBuilder.collectable(context, FlagCollector(satisfied))
    flow.block()
    if (!satisfied.value) throw IllegalStateException("vecj7gs4tm")
}
