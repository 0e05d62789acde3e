/*
 * Shows a popup anchored to some content and lets a shared ScreenState decide when it appears.
 * renderFull puts the anchor in a Box and adds the popup only while the state is visible. The
 * anchor opens or closes the popup through long press, hover and an accessibility long-click
 * action, each calling show or dismiss on the state in a coroutine. The popup's own dismiss
 * request also goes through the state. When the state changes or leaves composition, its onDispose
 * is called.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Shows [popupContent] in a popup while [state] is visible, anchored to [content].
 */
@Composable
fun renderFull(
    positionProvider: PopupPositionProvider,
    popupContent: @Composable () -> Unit,
    state: ScreenState,
    modifier: Modifier = Modifier,
    focusable: Boolean = true,
    isClickable: Boolean = true,
    content: @Composable () -> Unit
) {
    // The remembered scope is cancelled when renderFull leaves composition, which also cancels any
    // dismiss the popup has launched.
    val scope = rememberCoroutineScope()
    Box {
        // The popup is composed only while isVisible is true; the anchor below is composed either
        // way.
        if (state.isVisible) {
            renderPanel(
                positionProvider = positionProvider,
                state = state,
                scope = scope,
                focusable = focusable,
                content = popupContent
            )
        }

        showPanel(
            isClickable = isClickable,
            state = state,
            modifier = modifier,
            content = content
        )
    }

    // Keyed on state, so replacing the state instance disposes the old one before the new effect
    // starts.
    DisposableEffect(state) {
        onDispose { state.onDispose() }
    }
}

@Composable
fun renderPanel(
    positionProvider: PopupPositionProvider,
    state: ScreenState,
    scope: CoroutineScope,
    focusable: Boolean,
    content: @Composable () -> Unit
) {
    val description = stringResource(R.string.popup_description)
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = {
            if (state.isVisible) {
                // Skipped when already hidden. The dismiss runs in a coroutine because
                // onDismissRequest is a plain callback.
                scope.launch { state.dismiss() }
            }
        },
        properties = PopupProperties(focusable = focusable)
    ) {
        // paneTitle gives accessibility services a name to announce for the popup.
        Box(modifier = Modifier.semantics { paneTitle = description }) {
            content()
        }
    }
}

@Composable
fun showPanel(
    isClickable: Boolean,
    state: ScreenState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // This scope serves only the accessibility long-click action.
    val scope = rememberCoroutineScope()
    val label = stringResource(R.string.long_press_label)
    Box(
        modifier = applyModifier(
            applyPointerInput(modifier, isClickable, state),
            label,
            isClickable,
            state,
            scope
        )
    ) {
        content()
    }
}

// Long press and hover on the anchor show or hide the popup.
fun applyPointerInput(
    modifier: Modifier,
    isClickable: Boolean,
    state: ScreenState
): Modifier =
    if (isClickable) {
        modifier
            .pointerInput(state) {
                // coroutineScope lets the gesture callbacks call launch.
                coroutineScope {
                    // Only long press is handled, so ordinary taps do not show the popup.
                    detectTapGestures(onLongPress = { launch { state.show() } })
                }
            }
            .pointerInput(state) {
                coroutineScope {
                    awaitPointerEventScope {
                        // Loops until the pointerInput coroutine is cancelled, and other event
                        // types are ignored. Enter shows the popup and Exit dismisses it.
                        while (true) {
                            val event = awaitPointerEvent()
                            when (event.type) {
                                PointerEventType.Enter -> launch { state.show() }
                                PointerEventType.Exit -> launch { state.dismiss() }
                            }
                        }
                    }
                }
            }
    } else {
        // A non-clickable anchor gets no gesture handling.
        modifier
    }

fun applyModifier(
    modifier: Modifier,
    label: String,
    isClickable: Boolean,
    state: ScreenState,
    scope: CoroutineScope
): Modifier =
    if (isClickable) {
        // mergeDescendants exposes the anchor and its children as one node. Returning true reports
        // the action as handled.
        modifier.semantics(mergeDescendants = true) {
            onLongClick(label = label) {
                scope.launch { state.show() }
                true
            }
        }
    } else {
        modifier
    }
