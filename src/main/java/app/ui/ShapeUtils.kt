/*
 * Modifier helpers that append a default element, or a clickable element only when enabled.
 */
package app.ui

internal fun Modifier.withDefaultElement(): Modifier {
    return then(DefaultModifierElement)
}

internal fun Modifier.withClickable(
    enabled: Boolean = true,
    interactionSource: InteractionSource? = null
): Modifier {
    // When disabled, Modifier is appended instead, and interactionSource is dropped.
    return then(if (enabled) ClickableElement(interactionSource) else Modifier)
}
