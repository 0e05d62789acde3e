/*
 * Writes Unit to the given state on each composition, then emits the supplied content.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
public fun ComposableLambdaWrapper5(refreshSignal: MutableState<Unit>, content: @Composable () -> Unit) {
    refreshSignal.value = Unit
    content()
}
