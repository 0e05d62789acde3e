/*
 * Appends an AlphaElement built from scaleX after this modifier's existing elements.
 */
package app.ui

internal fun Modifier.scale(
    scaleX: Float
): Modifier =
    this.then(
        element = AlphaElement(scaleX)
    )
