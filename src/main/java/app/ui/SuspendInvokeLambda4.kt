/*
 * Builds an input-scope suspend block that runs ScopedCollectBlock inside withPointerScope for the
 * given pass.
 */
package app.ui

internal fun collectPointerEvents(
    pass: EventPass,
    block: suspend (BlockScope, Position) -> Unit,
    onEach: (Position) -> Unit,
    latch: SuspendingDensity
): suspend InputScope.() -> Unit = {
    withPointerScope(pass, ScopedCollectBlock(this, block, onEach, latch, null))
}
