/*
 * Two Modifier extensions, each appending one OffsetElement2 to the chain with then: one is keyed
 * on a BaseStyle shape and the other on a Long. Each attaches an inspectable description only when
 * isDebugInspectorInfoEnabled() returns true.
 */
package app.ui

/**
 * The alpha parameter is forwarded as the element's targetCornerRadius, and isEnabled is forwarded
 * as its alpha.
 */
fun Modifier.animateFloat(
    clipShape: BaseStyle,
    isEnabled: ArrangementSpec = ModifierDefaults.defaultArrangement(),
    alpha: Float = 1.0f,
): Modifier =
    this.then(
        OffsetElement2(
            shape = clipShape,
            targetCornerRadius = alpha,
            alpha = isEnabled,
            inspectorInfo =
                if (isDebugInspectorInfoEnabled()) {
                    AnimateFloatInspectable(
                        targetCornerRadius = alpha,
                        shape = clipShape,
                        alpha = isEnabled,
                    )
                } else {
                    noInspector()
                },
        ),
    )

/**
 * Unlike animateFloat, this fixes targetCornerRadius at 1.0f and passes the Long as the element's
 * scale.
 */
fun Modifier.offsetLong(
    rotation: Long,
    isEnabled: ArrangementSpec = ModifierDefaults.defaultArrangement(),
): Modifier {
    return this.then(
        OffsetElement2(
            scale = rotation,
            targetCornerRadius = 1.0f,
            alpha = isEnabled,
            inspectorInfo =
                if (isDebugInspectorInfoEnabled()) {
                    RequestAction(
                        rotation = rotation,
                        alpha = isEnabled,
                    )
                } else {
                    noInspector()
                },
        ),
    )
}
