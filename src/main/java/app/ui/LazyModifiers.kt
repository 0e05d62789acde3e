package app.ui

/**
 * Attaches [onBounds] to this modifier, with inspector info only when debug inspection is enabled.
 */
fun Modifier.lazyModifier(onBounds: (Runner) -> Unit) =
    composeWith(CallbackListener(onBounds, if (isDebugInspector()) InspectableCallback(onBounds) else noInspectorInfo()))
