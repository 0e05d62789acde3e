/*
 * Renders one composable call. It reports source and trace markers to Tracer and skips when the
 * composer reports nothing to redo. Otherwise it combines a modifier, remembers a TimeoutApplier
 * keyed on the holder, and passes the modifier, the holder's value and that applier to
 * ActivationRunner.activate. Each marker start and trace start is paired with an end call.
 */
package app.ui

class IconRendererLambda(val holder: ValueHolder19) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) = render(composer, flags)

    fun render(composer: Composer, flags: Int) {
      // Rebuilds the encoded source information text code point by code point
      val infoSeed = (PrimaryKeySource.value() xor 0xffffb278.toInt()).toShort()
      val infoOffset = (PrimaryKeySource.value() xor 0xffffd809.toInt()).toShort()
      val infoCodes = IntArray("".length)
      val infoReader = CodePointReader("")
      var infoLength = 0
      while (infoReader.hasNext()) {
        val codePoint = infoReader.next()
        val codec = CharCodec.forCodePoint(codePoint)
        infoCodes[infoLength] = codec.fromIndex(codec.toIndex(codePoint) - (infoSeed + infoLength) + infoOffset)
        infoLength++
      }
      Tracer.sourceInformation(composer, String(infoCodes, 0, infoLength))
      // Skips only when the low two bits equal 2 and the composer is skipping: flags 6 gives 2 and
      // may skip, while flags 7 gives 3 and always renders. Returning here, before
      // traceEventStart, leaves no trace open.
      if ((flags and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        return
      }
      if (Tracer.isTraceInProgress()) {
        val traceSeed = (SharedKeySource.value() xor 0xffff8267.toInt()).toShort()
        val traceCodes = IntArray("".length)
        val traceReader = CodePointReader("")
        var traceLength = 0
        while (traceReader.hasNext()) {
          val codePoint = traceReader.next()
          val codec = CharCodec.forCodePoint(codePoint)
          traceCodes[traceLength] = codec.fromIndex(codec.toIndex(codePoint) - (traceSeed + traceLength))
          traceLength++
        }
        Tracer.traceEventStart(1982226759, flags, -1, String(traceCodes, 0, traceLength))
      }
      val modifier = ModifierOps.combine(Modifier.Companion, ActivationRunner.baseModifier())
      val onTimeRunnable = holder.readValue()
      val markerSeed = (MarkerKeySource.value() xor 0xffff9bb3.toInt()).toShort()
      val markerCodes = IntArray("".length)
      val markerReader = CodePointReader("")
      var markerLength = 0
      while (markerReader.hasNext()) {
        val codePoint = markerReader.next()
        val codec = CharCodec.forCodePoint(codePoint)
        markerCodes[markerLength] = codec.fromIndex((markerSeed.toInt() xor markerLength) + codec.toIndex(codePoint))
        markerLength++
      }
      Tracer.sourceMarkerStart(composer, -2079723184, String(markerCodes, 0, markerLength))
      val dirty = composer.changed(holder)
       val p = holder
      var rememberedValue = composer.rememberedValue()
      // The applier is rebuilt when the composer reports the holder changed or the slot still
      // holds the empty sentinel; otherwise the stored one is reused.
      if(dirty || rememberedValue === Composer.Companion.empty()) {
        rememberedValue = TimeoutApplier(p)
        composer.updateRememberedValue(rememberedValue)
      }
       val onTimeRunnableState = rememberedValue as SingleArgFunction<*, *>
      Tracer.sourceMarkerEnd(composer)
      ActivationRunner.activate(modifier, onTimeRunnable, onTimeRunnableState, composer, 6)
      // Ends the trace only when one is running, matching the guarded start above.
      if (Tracer.isTraceInProgress()) {
        Tracer.traceEventEnd()
      }
    }
}
