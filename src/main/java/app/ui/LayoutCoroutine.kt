/*
 * Builds a suspend block that gathers the putter, scope weight, resolved input params, device and
 * root-relocate actions, coroutine scope and primary dispatcher from the state and hands them to
 * ColorStrings. Because the block returns Nothing, it never completes normally.
 */
package app.ui

fun Segment(
    state: ContextHolder8,
    config: CacheUtils,
): suspend (TaskScope) -> Nothing = { taskScope ->
    val setLoading = state.putter()
    val scope = state.scopeWeight()
    val params = state.inputTypeParams().resolve(state.layoutTarget())
    val device = DeviceAction(state)
    val rootRelocator = RootRelocateAction(state)
    val scope2 = state.coroutineScope()
    val androidDispatcher = DispatcherProvider.getDispatcher(state, DispatcherDefaults.primary())
    ColorStrings(taskScope, setLoading, scope, params, config, device, rootRelocator, scope2, androidDispatcher)
}
