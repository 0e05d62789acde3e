/*
 * Renders a composable group that lays out an app bar from the leading and trailing callbacks. It
 * records source information, skips the whole group when the changed bits show nothing new and the
 * composer is skipping, and otherwise wraps the layout call in optional trace start and end
 * events.
 */
package app.ui

class GroupRenderer2 (
  @JvmField val leading: (UiComposer, Int) -> Unit,
  @JvmField val trailing: (UiComposer, Int) -> Unit
) : (UiComposer, Int) -> Unit {
  override operator fun invoke(p1: UiComposer, p2: Int, ) {
    render(p1, p2)
  }
  fun render(composer: UiComposer, changed: Int) {
    ComposeTrace.sourceInformation(composer, ZipEntryVerifier.decodeLabel("", (SeedGenerator2.seed() xor 0xffffeee7.toInt()).toShort()))
    // Infix and binds tighter than ==, so changed 6 gives 6 and 3 = 2 and can skip, while changed
    // 1 gives 1 and always renders.
    if (changed and 3 == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (ComposeTrace.isTraceInProgress()) {
        // Decodes the trace label code point by code point.
        val base = (HashSeed.seed() xor 0x5ad5).toShort()
        val shift = (HashSeed.seed() xor 0x659a).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
          val point = reader.next()
          val codec = CharCodec.of(point)
          codes[count] = codec.charOf(base + count + codec.offsetOf(point) + shift)
          count++
        }
        ComposeTrace.traceEventStart(1836184859, changed, -1, String(codes, 0, count))
      }
      // The leading and trailing callbacks are wrapped, remembered under fixed keys and cast to
      // ComposableBlock, with null in the middle slot.
      AppBarLayout.layout(
        LambdaMemo.remember(870803363, true, LeadingBlock(leading), composer, 54) as ComposableBlock,
        null,
        LambdaMemo.remember(-1365557663, true, TrailingBlock(trailing), composer, 54) as ComposableBlock,
        composer, 390, 2
      )
      // Checked again so that an end event is emitted only while tracing is active.
      if (ComposeTrace.isTraceInProgress()) {
        ComposeTrace.traceEventEnd()
      }
    }
  }
}
