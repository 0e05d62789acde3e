/*
 * Registers a back callback with the nearest back-press dispatcher while this composable is in the
 * composition, and passes system back events to a suspending handler as a Flow2. The callback is
 * built once, and later recompositions only swap its handler, scope and enabled flag, so the
 * registration stays the same.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState

/**
 * Reads the handler held in the state at the moment of the call, so each caller gets the most
 * recent lambda.
 */
fun currentOnBack(state: State<suspend (Flow2<BackEventCompat>) -> Unit>) = state.value

/**
 * Handler for when the system back navigation occurs.
 */

@Composable
fun BackHandler(enabled: Boolean = true, onBack: suspend (Flow2<BackEventCompat>) -> Unit) {
    val current = rememberUpdatedState(onBack)
    val scope = rememberCoroutineScope()
    // Built only on first composition. Later changes reach it through the assignments below
    // instead of a new instance.
    val callback = remember { ActionHandler7(enabled, scope, currentOnBack(current)) }
    // Keep the callback pointed at the latest handler and scope.
    remember(currentOnBack(current), scope) {
        callback.onBack = currentOnBack(current)
        callback.scope = scope
    }
    // Runs again whenever enabled changes, toggling the same callback.
    LaunchedEffect(enabled) { callback.isEnabled = enabled }
    // Without a dispatcher owner in the composition there is nowhere to register, so this fails at
    // once.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        ?: throw IllegalStateException(RuntimeChecks.decodeString("", (MessageSeeds.next() xor 0x1502).toShort(), (MessageSeeds.next() xor 0x45ca).toShort()))
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, callback)
        // Unregisters when the owner or dispatcher changes or the composable leaves, before any
        // re-registration.
        onDispose { callback.remove() }
    }
}
