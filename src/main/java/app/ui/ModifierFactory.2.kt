/*
 * Four Modifier extensions each append a node element that carries a FloatProvider. The start/end
 * pair uses ScopedModifierElement, the clickable pair uses ClickableElement, and isStart tells
 * which side applies. Each function builds its inspector-info object only when debug inspector
 * info is enabled and otherwise passes noInspectorInfo(), so ordinary runs skip that allocation.
 */
package app.ui

fun Modifier.applyStart(provider: FloatProvider): Modifier =
    this.then(
        ScopedModifierElement(
            scope = provider,
            isStart = true,
            inspectorInfo =
                if (isDebugInspectorInfoEnabled()) {
                    ActivityStateAction(provider)
                } else {
                    noInspectorInfo()
                },
        ),
    )

fun Modifier.applyEnd(provider: FloatProvider): Modifier =
    this.then(
        ScopedModifierElement(
            scope = provider,
            isStart = false,
            inspectorInfo =
                if (isDebugInspectorInfoEnabled()) {
                    LabelBinder(provider)
                } else {
                    noInspectorInfo()
                },
        ),
    )

fun Modifier.applyStartClickable(provider: FloatProvider): Modifier =
    this.then(
        ClickableElement(
            scope = provider,
            isStart = true,
            inspectorInfo =
                if (isDebugInspectorInfoEnabled()) {
                    ValueUpdater2(provider)
                } else {
                    noInspectorInfo()
                },
        ),
    )

/**
 * This matches applyStartClickable except that isStart is false and ComposableLambda1 supplies the
 * debug inspector info.
 */
fun Modifier.applyEndClickable(provider: FloatProvider): Modifier =
    this.then(
        ClickableElement(
            scope = provider,
            isStart = false,
            inspectorInfo =
                if (isDebugInspectorInfoEnabled()) {
                    ComposableLambda1(provider)
                } else {
                    noInspectorInfo()
                },
        ),
    )
