/*
 * Launches a start job, waits for a down latch, then waits for a second latch; every later block
 * is launched with launchCancel against the start job.
 */
package app.ui

internal suspend fun DensityScope.scopedCollectBlock(
    context: ScopeProvider2,
    block: suspend GestureScope.(GradientStop) -> Unit,
    onResult: ((GradientStop) -> Unit)?,
    density: SuspendingDensity
) {
    val deferred = context.launchJob(start = defaultStartMode(), block = StartBlock(density))
    val down = awaitDownLatch()
    down.unlatch()
    // the placeholder block means no handler was supplied, so nothing is launched for it
    if (block !== NoOpBlock) {
        context.launchCancel(deferred, block = DownBlock(block, density, down))
    }
    val latch = awaitLatch()
    // A null latch launches UnitBlock, and onResult is not called.
    if (latch == null) {
        context.launchCancel(deferred, block = UnitBlock(density))
    } else {
        latch.unlatch()
        context.launchCancel(deferred, block = CaptureBlock(density))
        // onResult only receives a density when a latch arrived.
        onResult?.invoke(latch.density())
    }
}
