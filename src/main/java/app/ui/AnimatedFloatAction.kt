/*
 * Suspending callback that, for a non-null target, reads the indicator's start, end, focus, cycle
 * count and speed, computes sizes from them, and updates the progress flow toward the target,
 * emitting 0f before and after the update.
 */
package app.ui

private class AnimatedFloatAction(private val viewModel: ProgressIndicator) : suspend (Float?) -> Unit {
	override suspend fun invoke(target: Float?) {
		if (target == null) return
		val startOf: Float = ProgressIndicator.startOf(viewModel)
		val endOf: Float = ProgressIndicator.endOf(viewModel)
		val focusOf: Float = FocusOwner.focusOf(viewModel)
		val cycleCountOf: Float = ProgressIndicator.cycleCountOf(viewModel)
		val speedOf: Float = ProgressIndicator.speedOf(viewModel)
		val computeSizes = SizeSpecs.computeSizes(
			startOf,
			target,
			cycleCountOf,
			endOf,
			speedOf,
			focusOf
		)
		ProgressIndicator.progressFlowOf(viewModel).emit(PrimitiveBoxes.boxFloat(0f))
		try {
			ProgressIndicator.progressFlowOf(viewModel).update(target, computeSizes)
		} catch (t: Throwable) {
			// Resets the flow to 0f before rethrowing, so a failed or cancelled update also ends
			// at 0f.
			ProgressIndicator.progressFlowOf(viewModel).emit(PrimitiveBoxes.boxFloat(0f))
			throw t
		}
		ProgressIndicator.progressFlowOf(viewModel).emit(PrimitiveBoxes.boxFloat(0f))
	}
}
