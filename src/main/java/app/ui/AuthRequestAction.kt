package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Returns a composable modifier factory for an action element. A [ChunkSource]
 * is remembered unless the current feedback provider is a [NodeFeedbackProvider].
 */
fun AuthRequestAction(
    enabled: Boolean,
    label: String,
    role: ActionRole,
    secondaryLabel: String,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    feedbackEnabled: Boolean,
    onAction: () -> Unit,
): @Composable Modifier.() -> Modifier = {
    val provider = LocalFeedbackProvider.current
    val source = if (provider is NodeFeedbackProvider) {
        null
    } else {
        remember { ChunkSource() }
    }
    Modifier.BoundedRange(
        source,
        provider,
        enabled,
        label,
        role,
        secondaryLabel,
        onSecondaryAction,
        onTertiaryAction,
        feedbackEnabled,
        onAction,
    )
}
