/*
 * Adds an ActionHolder carrying the given block after this Modifier in the chain.
 */
package app.ui

import androidx.compose.ui.Modifier

fun Modifier.onSemantics(
    block: CustomPropertyScope.() -> Unit,
): Modifier = this then ActionHolder(block = block)
