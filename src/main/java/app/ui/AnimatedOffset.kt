/*
 * Draws an animated offset inside a DrawScope. Invoking the object reads the current size and
 * offset, stores a time value in the scope's state holder while holding its lock, and then runs
 * two OffsetAnimations passes that share the same rect, packed key and y position. The holder's
 * snapshot id is captured before the lock is taken and restored in the finally block, so the
 * holder returns to that snapshot even if an animation call throws.
 */
package app.ui

class AnimatedOffset(
    internal val sizeProvider: () -> Float,
    internal val offsetState: ValueProvider3<Float>,
    internal val key: Long,
    internal val job: Job3,
) : SingleArgFunction<DrawScope, Unit> {
    override fun invoke(receiver: DrawScope) {
        applyOffset(receiver)
    }

    fun applyOffset(drawScope: DrawScope) {
        val rect =
            OffsetAnimations.sizeOf(
                rect =
                    sizeProvider(),
            )
        val offset = offsetState.value
        val height =
            rect.height()
        val packed = key
        val targetFps =
            job
        val timeUpdater =
            drawScope.frameTime()
        val stateHolder =
            drawScope.stateHolder()
        val snapshotId =
            stateHolder.snapshotId()
        stateHolder.getLock().lock()
        try {
            // The rect's height is stored together with the scope's frame time before either
            // animation call runs.
            stateHolder.getState().setTime(height, timeUpdater)
        val relevantStart = drawScope.toPx(OffsetAnimations.insetStart())
        // Only the end inset is halved, because division binds tighter than addition: a 8px start
        // and 16px end give 8 + 8 = 16.
        val middle = relevantStart + drawScope.toPx(OffsetAnimations.insetEnd()) / 2f
        // The middle value computed above becomes the default y passed to fromPacked.
        val animRepeat =
            PackedRectUtils.fromPacked(
                packed =
                    TimeUnit2.toDuration(drawScope.snapshotId()),
                    defaultYValue =
                middle,
            )
        OffsetAnimations.animate(
            drawScope = drawScope,
            packed = packed,
            entry = offset,
            metaRect =
                rect,
            yPosition = animRepeat,
            margin = OffsetAnimations.insetEnd(),
        )
        val animRadius =
            animRepeat
        // The second pass receives the same value as animRepeat as its radius, and job as its loop
        // delay.
        OffsetAnimations.applyJob(
            drawScope = drawScope,
            loopDelay = targetFps,
            animRadius =
                animRadius,
            packed = packed,
            offsetY =
                offset,
            rect =
                rect,
            horizontalSpace = OffsetAnimations.insetEnd(),
        )
        } finally {
            HashUtil.restoreSnapshot(stateHolder, snapshotId)
        }
    }
}
