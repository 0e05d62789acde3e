/*
 * Implements a two-argument content lambda that receives a composer and a flags integer, and
 * either does its work or skips to the end of its group. Each run traces, resolves a value from
 * edges using the two flags, and animates toward it as a Color2 state. It then opens a node group
 * on the composer and passes the fallback lambda, with the current animated color, to
 * EntryFactory2.apply. The replace-group handling and the conditional value application in between
 * depend on whether the composer is inserting.
 */
package app.ui

class ContentLambda68(
  private val edges: EdgeValues,
  private val first: Boolean,
  private val second: Boolean,
  private val content: ((Composer2, Int) -> Unit)?,
  private val enabled: Boolean,
  private val fallback: ((Composer2, Int) -> Unit)?,
) : Function2<Composer2, Int, Unit> {
  override fun invoke(p1: Composer2, p2: Int) {
    Tracer.sourceInformation(p1, SourceStrings.decode("", (SourceSeed.value() xor 0xffff9262.toInt()).toShort(), (SourceSeed.value() xor 0xffffcbfc.toInt()).toShort()))
    // The body runs unless the low two bits of p2 equal 2 while the composer is skipping. For
    // example, p2 = 6 gives 6 and 3 = 2, so a skipping composer goes straight to skipToGroupEnd
    // below.
    if ((p2 and 3) != 2 || !p1.skipping) {
      if (Tracer.isTraceInProgress()) {
        // Rebuild the trace label from the keyed code points.
        val traceKey = (LabelSeed.value() xor 0xffff934b.toInt()).toShort()
        val traceChars = IntArray("".length)
        val traceReader = CodePointReader("")
        var traceCount = 0
        while (traceReader.hasNext()) {
          val point = traceReader.next()
          val codec = CharCodec.of(point)
          // Each output point is the input point's value plus the key plus its index, so the same
          // input character shifts by one more at each position.
          traceChars[traceCount] = codec.fromValue(traceKey + traceCount + codec.toValue(point))
          traceCount++
        }
        Tracer.traceEvent(-1023357515, p2, -1, String(traceChars, 0, traceCount))
      }
      val value = edges.resolve(first, second)
      val transition = StateFactory.create<Color2>(value, Policies.spec(150, 0, null, 6, null), null, null, p1, 48, 12)
      // The owner flag is added only when content exists and either enabled or first is true. For
      // example, content set, enabled false and first true still gets the flag.
      val modifier = if (content != null && (enabled || first)) Modifier.start.withFlag(LayerFlag.owner) else Modifier.start
      val tracer = fallback
      // Rebuild the group marker label.
      val groupKey = (GroupSeed.value() xor 0xffff9018.toInt()).toShort()
      val groupChars = IntArray("".length)
      val groupReader = CodePointReader("")
      var groupCount = 0
      while (groupReader.hasNext()) {
        val point = groupReader.next()
        val codec = CharCodec.of(point)
        // Each point is shifted down by three times the key plus its index.
        groupChars[groupCount] = codec.fromValue(codec.toValue(point) - (groupKey + groupKey + groupKey + groupCount))
        groupCount++
      }
      Tracer.traceEventStart(p1, 733328855, String(groupChars, 0, groupCount))
      val alignment = Alignments.start
      // Rebuild the layout policy label.
      val layoutBase = (LayoutSeed.value() xor 0x4660).toShort()
      val layoutStep = (LayoutSeed.value() xor 0x6496).toShort()
      val layoutChars = IntArray("".length)
      val layoutReader = CodePointReader("")
      var layoutCount = 0
      while (layoutReader.hasNext()) {
        val point = layoutReader.next()
        val codec = CharCodec.of(point)
        // The subtracted amount is the product of index and step, then xor'd with the base,
        // because the infix xor binds looser than multiplication.
        layoutChars[layoutCount] = codec.fromValue(codec.toValue(point) - (layoutCount * layoutStep xor layoutBase.toInt()))
        layoutCount++
      }
      val timeout = BitMath.rememberPolicy(-1323940314, p1, alignment, String(layoutChars, 0, layoutCount), false)
      val timeout_1 = Marker4.offset(p1, 0)
      val timeout_2 = p1.rememberedValue()
      val estimator = ComposableSupportKt.materializeImpl(p1, modifier)
      val tracker = NodeType.instance
      val nodeFactory = tracker.nodeFactory()
      Tracer.traceEventStart(p1, -692256719, PackedStrings.decodeString("", (LayoutSeed.value() xor 0x412a).toShort(), (LayoutSeed.value() xor 0x6671).toShort()))
      // With no applier, Marker4.reset runs before the replace group is started.
      if (p1.applier() == null)
        Marker4.reset()

      p1.startReplaceGroup()
      // While inserting, the node factory is recorded; otherwise the current group is skipped.
      if (p1.inserting)
        p1.recordUsed(nodeFactory)
      else
        p1.skipCurrentGroup()

      val estimator_1 = MutableStateValue.rememberHelper(p1)
      val factory = BitMath.readBlock(tracker, estimator_1, timeout, estimator_1, timeout_2)
      // The value is applied only on insert or when the stored value differs from timeout_1, so an
      // unchanged value is not applied again.
      if (estimator_1.inserting || estimator_1.currentValue() != timeout_1)
        BitMath.apply(factory, timeout_1, estimator_1, timeout_1)

      MutableStateValue.finish(estimator_1, estimator, tracker.endState())
      Tracer.traceEventStart(p1, -2146769399, KeyTable.decode("", (LabelSeed.value() xor 0xffff981b.toInt()).toShort()))
      val template = ScopeKind.defaultScope
      Tracer.traceEventStart(p1, -296474437, ProcessUtils.run("", (ScopeSeed.value() xor 0xffffd362.toInt()).toShort()))
      // The color comes from the transition's current value through colorValue.
      EntryFactory2.apply(Environment2.current().value(Color2.get(colorValue(transition))), tracer, p1, Decoder3.none)
      // traceEnd runs only when BitMath.check returns true.
      if (BitMath.check(p1, p1, p1, p1, p1))
        Tracer.traceEnd()

      return
    }

    p1.skipToGroupEnd()
  }

  companion object {
    /**
     * Returns the animated state's current color as its packed Long.
     */
    fun colorValue(p0: AnimatedState<Color2>): Long {
      return p0.value.packedValue()
    }
  }
}
