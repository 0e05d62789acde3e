/*
 * Supplies shared sizes and paddings, popup state factories, and a button that pairs its content
 * with a popup. StyledButton stores the content's layout coordinates in remembered state and gives
 * the popup scope a reader of them. It fades the popup with an alpha animated by the popup state's
 * transition value. Both factories build PopupStateImpl from the same three arguments.
 */
package app.ui

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp

const val HalfWidth = 75

const val FullWidth = 150

val SmallPadding = 4.dp

val MediumPadding = 24.dp

private val VerticalPadding = 4.dp

private val HorizontalPadding = 8.dp

val MinHeight = 40.dp

val MinWidth = 200.dp

val MaxWidth = 320.dp

val ItemSpacing = 16.dp

val IconSize = 28.dp

private val TextBaselinePadding = 24.dp

private val TextBottomPadding = 16.dp

val LargeIconSize = 36.dp

val CornerRadius = 8.dp

val ButtonPadding = PaddingValues(
    horizontal = HorizontalPadding,
    vertical = VerticalPadding
)

/**
 * Builds a new holder on every call with nothing remembered; rememberStateHolder keeps one
 * instance across recompositions.
 */
fun createStateHolder(
    init: Boolean = false,
    tag: Boolean = true,
    holder: StateMutex = PopupDefaults.globalMutex
): PopupState {
    return PopupStateImpl(init, tag, holder)
}

/**
 * composed gives each use site its own animation; alpha moves toward 1 when the target is true and
 * toward 0 when it is false, hiding the layer while it stays in layout.
 */
fun Modifier.applyEnabledState(enabled: Transition<Boolean>): Modifier =
    composed(
        inspectorInfo = debugInspectorInfo { properties["enabled"] = enabled },
        factory = {
            val alpha by enabled.animateFloat { if (it) 1f else 0f }
            graphicsLayer(alpha = alpha)
        }
    )

fun Modifier.textPadding(hasHeader: Boolean, hasFooter: Boolean): Modifier {
    // With neither header nor footer, only 4.dp goes above and below; otherwise the baseline sits
    // 24.dp from the top, with 16.dp below.
    if (!hasHeader && !hasFooter) {
        return padding(vertical = VerticalPadding)
    }
    return paddingFromBaseline(top = TextBaselinePadding).padding(bottom = TextBottomPadding)
}

/**
 * Shows [content] with a popup built by [tooltip], driven by [state].
 */
@Composable
fun StyledButton(
    positionProvider: PositionProvider,
    tooltip: @Composable PopupScope.() -> Unit,
    state: PopupState,
    modifier: Modifier = Modifier,
    focusable: Boolean = true,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // Animates changes of state.transition so applyEnabledState can fade the popup.
    val transition = updateTransition(state.transition, label = "")

    // Null until the content is first placed.
    val anchorBounds: MutableState<LayoutCoordinates?> = remember { mutableStateOf(null) }
    // The lambda reads anchorBounds each time it is called, so the scope sees the latest
    // coordinates.
    val scope = remember { PopupScopeImpl { anchorBounds.value } }

    // Overwrites anchorBounds on every positioning pass of the content.
    val wrappedContent: @Composable () -> Unit = {
        Box(modifier = Modifier.onGloballyPositioned { anchorBounds.value = it }) {
            content()
        }
    }

    PopupBox(
        positionProvider = positionProvider,
        tooltip = {
            Box(modifier = Modifier.applyEnabledState(transition)) {
                scope.tooltip()
            }
        },
        state = state,
        modifier = modifier,
        focusable = focusable,
        enabled = enabled,
        content = wrappedContent
    )
}

/**
 * The holder is recreated only when [tag] or [holder] changes; [init] applies to the first instance.
 */
@Composable
fun rememberStateHolder(
    init: Boolean = false,
    tag: Boolean = false,
    holder: StateMutex = PopupDefaults.globalMutex
): PopupState {
    return remember(tag, holder) { PopupStateImpl(init, tag, holder) }
}
