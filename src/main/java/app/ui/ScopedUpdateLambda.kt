/*
 * Composable that returns the given TextMetrics unchanged.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
internal fun DetailsTextScaled(link: TextMetrics) = link
