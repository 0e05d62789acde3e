/*
 * A composable forwarder that passes its first four arguments to Easings.draw, along with the
 * current composer and the change flags.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Composable
public fun SizedContentLambda(
    `$x$6`: Float,
    `$this$MutatorMenuItem`: Modifier,
    `$contentDescription`: Long,
    `$x$8`: Float,
    `$endValue`: Int,
    `$changed`: Int
) {
    // `$endValue` is OR-ed with 1 before updateChangedFlags, so the lowest bit is always set in
    // the flags passed on, while `$changed` goes through as is.
    Easings.draw(
        `$x$6`,
        `$this$MutatorMenuItem`,
        `$contentDescription`,
        `$x$8`,
        currentComposer,
        updateChangedFlags(`$endValue` or 0b0001),
        `$changed`
    )
}
