package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Launches an effect keyed on the current [LocalConfigSource] value; the effect always sees the
 * latest [onVisibleChange].
 */
@Composable
internal fun VisibilityAnimation(onVisibleChange: (Boolean) -> Unit) {
    val settledness = LocalConfigSource.current
    val currentOnVisibleChange = rememberUpdatedState(onVisibleChange)
    val action = remember(settledness, currentOnVisibleChange) {
        FlowCollectSuspendLambda(settledness, currentOnVisibleChange)
    }
    LaunchedEffect(settledness, action) // Restarted whenever settledness changes
}
