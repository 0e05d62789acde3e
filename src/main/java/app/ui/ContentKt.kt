/*
 * Composable entry point that hosts content built by body from the latest items, with an optional
 * state and modifier.
 */
package app.ui

import androidx.compose.runtime.Composable

public const val CONTENT_FLAG: Int = 7

@Composable
public fun Content(
    items: app.ui.ItemList<out app.ui.ContentItem>,
    modifier: app.ui.Modifier3 = app.ui.Modifier3,
    state: app.ui.ContentState? = null,
    body: (app.ui.ContentScope, app.ui.ContentConstraints) -> app.ui.ContentResult,
) {
    // The hosted content always reads the most recent list
    val currentItems = app.ui.FlowBuildersKt3.latestValueOf(items)

    // The hosted block only forwards its arguments, so state, modifier and the body lambda all
    // reach the content unchanged.
    app.ui.ContentHost.Host {
        app.ui.ContentBody.Show(state, modifier, body, currentItems)
    }
}
