/*
 * Keeps one PageListAdapter per host across recompositions, creating a new one when host changes.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberPageState(host: Host): PageListAdapter =
    remember(host) { PageListAdapter(host) }
