/*
 * isEnabled always returns false, createHandler wraps its three arguments in a ComposableFunction,
 * and applyIfSupported returns the modifier unchanged when isSdkSupported fails.
 */
package app.ui

fun isEnabled(hint: LayoutHint): Boolean = false

fun createHandler(
    layer: IconClipPath,
    source: TaskSource,
    provider: StateSource<FlagSet3>,
): (ComposableRegistry) -> Unit {
    return ComposableFunction(
        provider,
        source,
        layer,
    )
}

fun UiModifier.applyIfSupported(layer: IconClipPath): UiModifier =
    if (!isSdkSupported()) this else composed(
        instance = RememberedLambda(layer)
    )
