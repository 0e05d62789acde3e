/*
 * Holds a composable lambda that emits a single ItemDivider.
 */
package app.ui

import androidx.compose.runtime.Composable

private val SetupLambda: @Composable () -> Unit = {
    ItemDivider()
}
