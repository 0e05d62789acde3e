/*
 * Builds a PullToRefreshState that receives the same onPull callback in all six of its slots.
 */
package app.ui

fun create(onPull: (ActionScope) -> Unit): PullToRefreshState {
    return PullToRefreshState(onPull, onPull, onPull, onPull, onPull, onPull)
}
