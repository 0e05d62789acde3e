package app.ui

/**
 * Suspending handler that passes each offset on to [collector].
 */
fun offsetHandler(collector: SliderState): suspend DensityScope4.(Offset) -> Unit = { offset ->
    collector.dragScope(offset)
}
