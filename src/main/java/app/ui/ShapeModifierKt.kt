/*
 * Chains a ShapeModifierNode built from the brush and options onto this Modifier3, with clipping
 * on and anchor 1f by default.
 */
package app.ui

fun Modifier3.shape(
    brushHolder: Brush,
    clipToBounds: Boolean = true,
    context: ContextHolder = ContextHolder.default.defaultContext(),
    touchTarget: LongReducer = LongReducer.default.defaultSize(),
    touchAnchor: Float = 1f,
    alpha: ClipProvider? = null
): Modifier3 = then(ShapeModifierNode(brushHolder, clipToBounds, context, touchTarget, touchAnchor, alpha))
