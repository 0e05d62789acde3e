/*
 * Gives content a RefCountedEntry remembered per value and value3, refreshes its index and parent
 * on each recomposition, and registers an EntryEffect keyed on that entry.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

@Composable
fun AgreementContent(value: Any, value2: Int, value3: EntryOwner, content: @Composable () -> Unit) {
    val entry = remember(value, value3) { RefCountedEntry(value, value3) }
    entry.index = value2
    // Read before this entry is provided, so it holds the enclosing entry.
    entry.parent = LocalAgreementEntry.current
    val effect = remember(entry) { EntryEffect(entry) }
    DisposableEffect(entry, effect)
    CompositionLocalProvider(LocalAgreementEntry provides entry, content)
}
