/*
 * Adds elements to a Modifier chain: each extension wraps its argument in a holder and appends it
 * with then, so elements keep the order of the calls.
 */
package app.ui

object ColorFilterOps : BindingHolder {
  override fun Modifier.withAdapter(adapter: IntegerBinaryAdapter): Modifier = then(KeyHolder(adapter))

  override fun Modifier.withSelector(selector: SingleArgFunction<SelectionTarget, Int>): Modifier = then(FunctionHolder4(selector))

  override fun Modifier.withDefaultCombiner(): Modifier = withCombiner(OperatorDefaults.defaultCombiner())

  override fun Modifier.withCombiner(combiner: IntCombiner): Modifier = then(ValueKey(combiner))

  override fun Modifier.withFloatToggle(
    thresholdPx: Float,
    decreasing: Boolean,
  ): Modifier {
    // Rejects zero, negative and NaN thresholds, since NaN > 0 is false; the message is built by
    // the code-point loop and thrown through ArgumentErrors.
    if (!(thresholdPx > 0)) {
      // Decode the error message before throwing
      val key = (StringKey.value() xor 0xffffa713.toInt()).toShort()
      val codePoints = IntArray("".length)
      val reader = CodePointReader("")
      var i = 0
      while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = GlyphCodec.of(codePoint)
        codePoints[i] = codec.fromIndex(codec.toIndex(codePoint) - (key.toInt() xor i))
        i++
      }
      ArgumentErrors.throwIllegalArgument(String(codePoints, 0, i))
    }
    return then(
      FloatToggleState(thresholdPx.atLeast(Float.MAX_VALUE), decreasing),
    )
  }
}
