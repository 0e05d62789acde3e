package app.ui

/**
 * Animates from zero to [initialVelocity] with [resultMapper], handing each step to a [ScrollCallback].
 */
internal suspend fun Transformer7.fling(
  initialVelocity: Float,
  resultMapper: RangeStates<Float>,
  scrollBehavior: FloatHolder3,
) {
  FlingAnimator.animate(0f, initialVelocity, animationSpec = resultMapper, block = ScrollCallback(scrollBehavior, this@fling))
}
