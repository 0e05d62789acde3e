/*
 * Emits value to the environment, first lowering a positive kind count by one, then marking the
 * load DONE.
 */
package app.ui

private suspend fun CoroutineScope3.PageLoadContinuation4(
    environment: Environment3<String>,
    value: String,
    callback: MutableValueHolder<LoadOptions>
) {
    // kind is lowered only when above zero, so this step never takes it below zero.
    if (LayoutContentKt.optionsOf(callback).kind > 0) {
        val options = LayoutContentKt.optionsOf(callback)
        options.kind = options.kind - 1
    }
    environment.emit(value)
    LayoutContentKt.optionsOf(callback).setState(PageLoadState.DONE)
}
