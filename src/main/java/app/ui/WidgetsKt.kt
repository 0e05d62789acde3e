/*
 * Two composables embed a WidgetView via AndroidView, each with a remembered state object that
 * works in the composition's coroutine scope. banner attaches the view to its state once, when the
 * view is created, while card attaches it again on each update before passing its arguments.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

// The state lives as long as the composition and runs its work in the composition's scope.
@Composable
fun rememberPagerState(): PagerState2 {
    val scope = rememberCoroutineScope()
    // remember keeps one PagerState2 across recompositions, bound to the scope from the first
    // composition.
    return remember { PagerState2(scope) }
}

@Composable
fun rememberCardState(): CardState {
    val scope = rememberCoroutineScope()
    return remember { CardState(scope) }
}

@Composable
fun banner(
    modifier: Modifier = Modifier,
    reference: Boolean = true,
    color: Long = ColorDefaults.color,
    style: Int = StyleDefaults.style,
    contentDescription: Boolean = false,
    text: (WidgetView) -> Unit,
) {
    val state = rememberPagerState()
    // factory runs once per view, so attach happens once, while update reruns on recomposition to
    // push the current arguments.
    AndroidView(
        factory = { context -> WidgetView(context).also { view -> state.attach(view, text) } },
        modifier = modifier,
        onReset = {},
        update = { view -> view.update(color, reference, style, contentDescription) },
    )
}

@Composable
fun card(
    modifier: Modifier = Modifier,
    reference: Boolean = true,
    color: Long = ColorDefaults.color,
    values: FloatArray? = null,
    text: (WidgetView) -> Unit,
) {
    val state = rememberCardState()
    // attach sits in update, so it repeats with each update of the view.
    AndroidView(
        factory = { context -> WidgetView(context) },
        modifier = modifier,
        onReset = {},
        update = { view ->
            state.attach(view, text)
            view.update(color, reference, values)
        },
    )
}
