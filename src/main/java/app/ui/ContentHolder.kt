/*
 * Wraps the modifier with onSizeChanged tied to the content callback and hands the result to
 * ContentPlacer.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ContentHolder(
    modifier: Modifier,
    content: (ContentPosition) -> Unit
) {
    ContentPlacer(onSizeChanged(modifier, content))
}

@Composable
fun ContentHolder(
    modifier: Modifier,
    testTag: String,
    content: (ContentPosition) -> Unit
) {
    val modified = onSizeChanged(modifier, content)
    // remember keyed on testTag rebuilds the TextApplier2 only when the tag changes.
    val properties = remember(testTag) { TextApplier2(testTag) }
    ContentPlacer(withFlag(modified, token = properties))
}
