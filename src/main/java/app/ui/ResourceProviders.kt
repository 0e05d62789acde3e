/*
 * Holds two composable lambdas that emit nothing when invoked.
 */
package app.ui

import androidx.compose.runtime.Composable

val composableBlock: @Composable () -> Unit = {}

val otherComposableBlock: @Composable () -> Unit = {}
