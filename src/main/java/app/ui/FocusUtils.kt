package app.ui

/**
 * Appends the focus target element to this modifier.
 */
public fun Modifier3.focusTarget(): Modifier3 =
    then(FOCUS_NODE_TYPE_MARKER)

/**
 * Older name of [focusTarget].
 */
@Deprecated(
    "Replaced by focusTarget",
    ReplaceWith("focusTarget()", "androidx.compose.ui.focus.focusTarget")
)
public fun Modifier3.focusOrder(): Modifier3 =
    focusTarget()
