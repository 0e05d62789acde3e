package app.ui

/**
 * Returns the part of the current bounds that lies inside the item's rect,
 * or the fallback value when the state doesn't call for it.
 */
class LazyKeyframeLookup(private val state: ComposeState) :
    LambdaBase<FloatRange2>(0),
    ValueProducer<FloatRange2> {
  override fun invoke(): FloatRange2 {
    // Preconditions: the mode matches whether the node bounds are empty, no explicit target, state ready
    val nodeBoundsEmpty = TextRange3.isEmpty(state.node().bounds().get())
    val wantDefaults =
      (nodeBoundsEmpty && state.mode() == ResetToken.ENABLED) ||
        (!nodeBoundsEmpty && state.mode() == ResetToken.DISABLED)

    if (!wantDefaults || state.target() != null || !state.ready()) {
      return FloatRange2.fallback()
    }

    val item = state.item() ?: return FloatRange2.fallback()
    val result = FlowItemResolver.resolve(item) ?: return FloatRange2.fallback()

    val offset = state.item()?.let { Offset.of(it.rect(result.key())) }
    val currentRect = PackedRectUtils.unpackRect(offset!!.packed(), result.bounds())

    val editBounds = state.current()
    val intersection = editBounds?.let { bounds -> if (currentRect.contains(bounds)) bounds else null }
    return intersection?.intersect(currentRect) ?: FloatRange2.fallback()
  }
}
