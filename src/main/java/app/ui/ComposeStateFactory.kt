package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Compose-native [Popup] factory.
 *
 * Use inside a `@Composable` to keep dialog state `remember`-scoped, or call [createDialogState]
 * directly outside Compose.
 */
@Composable
fun rememberFocusState(
    visible: Boolean = false,
    enabled: Boolean = true,
    state: FocusState16 = TimeoutConfig3.defaultState(),
): Popup =
    // [visible] is only read when the state is first created; it is not a key.
    remember(enabled, state) { DialogState(visible, enabled, state) }

/** Non-Compose factory mirroring [rememberFocusState] for code paths outside a `@Composable` function. */
fun createDialogState(
    visible: Boolean = false,
    enabled: Boolean = true,
    state: FocusState16 = TimeoutConfig3.defaultState(),
): Popup = DialogState(visible, enabled, state)
