/*
 * Builds a per-host cached provider factory: the newest content lambda feeds a derived content
 * state, which feeds a derived provider state.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Remembers, per [host], a lambda that reads a [NodeProvider] derived from [host] and the
 * latest [content].
 */
@Composable
internal fun nodeFactory(
    host: Host,
    content: NodeScope.() -> Unit
): () -> NodeProvider {
    // Lets the remembered block read the newest content without recreating its states when only
    // the content changes.
    val latestContent = rememberUpdatedState(content)

    return remember(host) {
        // Referential equality treats any new result object as a change, even if it equals the old
        // one.
        val contentState = derivedStateOf(
            referentialEqualityPolicy(),
            ContentCalculation(latestContent)
        )
        val providerState = derivedStateOf(
            referentialEqualityPolicy(),
            ProviderCalculation(contentState, host)
        )
        // Returns a getter, so each call reads the derived provider at that moment.
        providerState::value
    }
}
