package app.ui

import androidx.compose.runtime.Composable

/**
 * Composable content that emits nothing.
 */
val emptyContent: @Composable () -> Unit = {}
