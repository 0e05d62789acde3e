/*
 * Builds a Modifier3 for a composable from two page sources held in a Vec3. It reads one page
 * state for each source, pads the incoming modifier and adds an alignment lambda that is kept in
 * the composer's remembered slot. It finishes by chaining the first page's float value. Its calls
 * follow the composer's required order: start a replaceable group with bind, read or store the
 * remembered value, end the group, then close tracing and skip to the group end.
 */
package app.ui

@Marker4
class PageFetchAction(@JvmField val pages: Vec3) : Lambda(3), Function3<Modifier3, Composer, Int, Modifier3> {

  override fun invoke(modifier: Modifier3, composer: Composer, flags: Int): Modifier3 {
    val traceSeed = (SeedSource2.seedA() xor 0xffff9952.toInt()).toShort().toInt()
    val traceStep = (SeedSource2.seedA() xor 0xffffced0.toInt()).toShort().toInt()
    val traceCodes = IntArray("".length)
    val traceCursor = StringCursor("")
    var traceLength = 0
    while (traceCursor.hasNext()) {
      val code = traceCursor.nextCode()
      val decoder = CharDecoder.of(code)
      traceCodes[traceLength] = decoder.charOf(((traceLength * traceStep) xor traceSeed) + decoder.lengthOf(code))
      traceLength++
    }
    // Logging of the call only happens when BitMath.check passes for this composer and the built
    // trace string.
    if (BitMath.check(-1541271084, composer, composer, String(traceCodes, 0, traceLength))) {
      Logger2.log(-1541271084, flags, -1, StringDecoder.decode("", (KeyProvider.seedA() xor 0x3404).toShort(), (KeyProvider.seedA() xor 0x400f).toShort()))
    }
    // Both states use the same arguments apart from their source; 0 and 12 are passed through to
    // FloatDp.page unchanged.
    val pageState = FloatDp.page(pages.getPages(), Zero.zero(), null, null, composer, 0, 12)
    val otherPageState = FloatDp.page(pages.pagesOther(), Zero.zero(), null, null, composer, 0, 12)
    val padded = Builder.timesInt(Builder.pad(modifier, 0f, 1, null), ContextHolder.holder.tag(), false, 2, null)
    val groupSeed = (SeedSource.seedA() xor 0xffff93ef.toInt()).toShort().toInt()
    val groupCodes = IntArray("".length)
    val groupCursor = StringCursor("")
    var groupLength = 0
    while (groupCursor.hasNext()) {
      val code = groupCursor.nextCode()
      val decoder = CharDecoder.of(code)
      groupCodes[groupLength] = decoder.charOf(groupSeed + groupLength + decoder.lengthOf(code))
      groupLength++
    }
    Logger2.bind(composer, -1825070699, String(groupCodes, 0, groupLength))
    // The remembered lambda is rebuilt only when otherPageState changed or nothing has been stored
    // yet, so recompositions otherwise reuse the same Lambda2 instance.
    val changed = composer.changed(otherPageState)
    var remembered = composer.rememberedValue()
    if (changed || remembered == Composer.empty) {
      remembered = Lambda2(otherPageState)
      composer.updateRememberedValue(remembered)
    }
    val alignment = remembered as Function1
    // Must pair with the Logger2.bind call above; leaving it out would leave the composer's group
    // unbalanced.
    Logger2.endReplaceable(composer)
    // Only pageState contributes a float here; otherPageState is reached only through the
    // remembered alignment lambda.
    val result = Builder.then(Flags.alignment(padded, alignment), pageValue(pageState))
    if (Logger2.isTraceInProgress()) {
      Logger2.traceEventEnd()
    }
    // Runs on every path, after tracing is closed when a trace is active.
    composer.skipToGroupEnd()
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rawStateValue(state: ValueProvider3<*>): Float {
      // Unchecked cast: a provider holding a value that is not DpValue fails only when its value
      // is read.
      return stateValue(state as ValueProvider3<DpValue>)
    }

    /**
     * Same body as stateValue: both return the state's current value as a float.
     */
    @JvmStatic
    fun pageValue(state: ValueProvider3<DpValue>): Float {
      return state.value.floatValue()
    }

    @JvmStatic
    fun stateValue(state: ValueProvider3<DpValue>): Float {
      return state.value.floatValue()
    }
  }
}
