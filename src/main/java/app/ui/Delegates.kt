package app.ui

import kotlin.coroutines.Continuation

fun runWithDefaults(
    runner: SuspendRunner,
    mode: RunMode,
    block: Function2<*, *, *>,
    continuation: Continuation<*>,
    mask: Int,
    marker: Any?
): Any? {
    return SuspendRunner.runDefault(runner, mode, block, continuation, mask, marker)
}
