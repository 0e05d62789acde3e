/*
 * A composable wrapper that loads TextMetrics for an EmptyFlowHolder.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun load(emptyFlow: EmptyFlowHolder): TextMetrics {
    val result = TextMetrics.load(emptyFlow)
    return result
}
