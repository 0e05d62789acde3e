/*
 * A callback that works out a target fraction from the content size. It runs a fade-in step only
 * while the combined value stays at or below 1, always runs a fade-out step, and then hands the
 * position to onFinished.
 */
package app.ui

class OffsetAnimationStep(
    val status: Int,
    val offset: Float,
    val progress: ValueProducer<Float>,
    val fadeInDuration: Long,
    val fadeOutDuration: Long,
    val onFinished: SingleArgFunction<ContentPosition, Unit>,
): SingleArgFunction<ContentPosition, Unit> {

    override fun invoke(size: ContentPosition) {
        val row = FloatPair.getX(size.size)

        val width = when {
            StatusCode2.isSame(status, StatusCode2.getSuccess()) ||
                FloatPair.getX(size.size) > FloatPair.getY(size.size) -> offset
            else -> FloatDp.constructorValue(size.toPx(row) + offset)
        }

        val targetFraction = width / size.toPx(FloatPair.getY(size.size))
        val currentProgress = progress.invoke()

        // Adds the smaller of progress and target to progress. Progress 0.3 with target 0.5 gives
        // 0.6, so the fade-in runs. Progress 0.6 gives 1.1, so it is skipped.
        val fadeInSteps = minOf(currentProgress, targetFraction).let { extra ->
            currentProgress + extra
        }

        if (fadeInSteps <= 1f) {
            Easings.fadeStep(size, fadeInSteps, 1f, fadeInDuration, row, status)
        }

        Easings.fadeStep(size, 0f, currentProgress, fadeOutDuration, row, status)
        onFinished(size)
    }
}
