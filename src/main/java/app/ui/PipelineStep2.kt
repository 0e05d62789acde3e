/*
 * Creates a ValueObserver for the block, kept across recompositions and rebuilt only when the
 * block changes.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun PipelineStep2(
    modifier: Modifier,
    block: SingleArgFunction<TextMetrics, Unit>): Modifier {

    return remember(block) {
        ValueObserver(block)
    }
}
