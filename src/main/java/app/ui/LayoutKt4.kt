/*
 * ChipWithContent stacks the caller's composable and then ChipLayout in a Box. ChipLayout turns
 * the source's content host into remembered state and hands it to resolveChipContent.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
public fun ChipLayout(
    taskSource: SourceAdapter,
    content: () -> Unit,
    modifier: Modifier = Modifier,
    scopeContent: (ComposableRegistry) -> Unit,
) {
    // Nothing is shown until the source holds a content host.
    val cache = taskSource.cacheBase()
    if (cache !is ContentHost) {
        return
    }
    // The state is keyed on the cache object, so the payload is resolved again only when cacheBase
    // returns a different object.
    val state = remember(cache) { ChipContentState(resolveContent(cache.payload()), null) }
    resolveChipContent(state, content, modifier, scopeContent)
}

@Composable
public fun ChipWithContent(
    taskSource: SourceAdapter,
    content: () -> Unit,
    scopeContent: (ComposableRegistry) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    function: () -> Unit = {},
    composable: @Composable () -> Unit,
) {
    // The activation handler is only attached while enabled.
    val boxModifier = if (enabled) {
        // The handler's argument is ignored, and remembering it keeps the same lambda until
        // function or taskSource changes.
        modifier.onActivation(remember(function, taskSource) { { _ -> function() } })
    } else {
        modifier
    }
    // Both children receive the Box's minimum constraints.
    Box(modifier = boxModifier, propagateMinConstraints = true) {
        composable()
        // Drawn after composable, so it sits above it. It gets the default Modifier, not the Box's
        // modifier.
        ChipLayout(taskSource, content, scopeContent = scopeContent)
    }
}
