package app.ui

/**
 * A suspending extension that ignores its offset and returns at once.
 */
public suspend fun DensityScope4.suspendAction(offset: Long): Unit { return Unit }
