/*
 * Acts as the composable body of a themed box. When the low change bits of p1 are 2 and the
 * composer is skipping, the call skips to the group end and emits nothing; when tracing is on, it
 * records a trace event. Otherwise it emits a single layout node with start padding and default
 * alignment, binding the measure policy, local map, key hash and modifier in turn. Inside that
 * node it calls Mdc3Theme with the captured text and content, then closes the groups it opened.
 */
package app.ui

/**
 * Lays out a box that holds the themed content.
 */
internal class ContentLambda67(
  @JvmField val text: Timings,
  @JvmField val content: Function2<Composer, Int, Unit>
) :
  LambdaBase(
    2
  ),
  Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    val i = p1
    Tracer.trace(
      p0,
      TextDecoder.decodePair("", (MaskKeys.key() xor 0x693b).toShort(), (MaskKeys.key() xor 0x168a).toShort())
    )
    // A value of 2 in the low two bits means no input changed and nothing forces recomposition, so
    // a skipping composer can leave the existing output in place.
    if ((i and 0b0011) == 0b0010 && p0.skipping) {
      p0.skipToGroupEnd()
      return
    }
    if (Tracer.isTraceInProgress()) {
      // Each character of the event name is the decoded code point plus the KEY_TABLE entry at n
      // modulo the table size, xor 2 * seed + n * step.
      val seed = (SeedKeys.key() xor 0xfffffdf6.toInt()).toShort()
      val step = (SeedKeys.key() xor 0xffffa7a7.toInt()).toShort()
      // The array is sized by char count, which is never less than the code point count, so n
      // stays in bounds and only the first n slots are used.
      val codePoints = IntArray("".length)
      val cursor = CodePointCursor("")
      var n = 0
      while (cursor.hasNext()) {
        val cp = cursor.nextCodePoint()
        val codec = CharCodec.forCodePoint(cp)
        val decoded = codec.decode(cp)
        codePoints[n] = codec.encode(
          (StringDecoder.KEY_TABLE[n % StringDecoder.KEY_TABLE.size].toInt() xor (seed + seed + n * step)) + decoded
        )
        n++
      }
      Tracer.traceEvent(1512306332, i, -1, String(codePoints, 0, n))
    }
    val modifier = Modifier.padding(start = themeStartPadding)
    Tracer.sourceMarkerStart(p0, 733328855, StringDecoder.decodeWithSeed("", (XorKeys.key() xor 0xffff8333.toInt()).toShort()))
    val measurePolicy = LayoutHelpers.boxMeasurePolicy(
      -1323940314,
      p0,
      Alignments.Default,
      LabelDecoder.decode("", (SlotStore.key() xor 0x4883).toShort()),
      false
    )
    // Read before the node starts, so the hash identifies this call site's position.
    val keyHash = CompositionHelpers.currentKeyHash(p0, 0)
    val localMap = p0.currentLocalMap
    val materialized = ModifierMaterializer.materialize(p0, modifier)
    val uiNode = UiNode.Companion
    val factory = uiNode.nodeFactory
    val layoutSeed = (SeedKeys.key() xor 0xffffbc5a.toInt()).toShort()
    val layoutCodePoints = IntArray("".length)
    val layoutCursor = CodePointCursor("")
    var layoutLength = 0
    while (layoutCursor.hasNext()) {
      val cp = layoutCursor.nextCodePoint()
      val codec = CharCodec.forCodePoint(cp)
      layoutCodePoints[layoutLength] = codec.encode(layoutSeed + layoutSeed + layoutLength + codec.decode(cp))
      layoutLength++
    }
    Tracer.sourceMarkerStart(p0, -692256719, String(layoutCodePoints, 0, layoutLength))
    // Emitting a node needs an applier, so a missing one is reported before any node work.
    if (p0.applier == null) {
      CompositionHelpers.invalidApplier()
    }
    p0.startReusableNode()
    // New compositions build the node from the factory; recompositions reuse the existing node.
    if (p0.inserting) {
      p0.createNode(factory)
    } else {
      p0.useNode()
    }
    val updater = NodeUpdater.of(p0)
    val setKeyHash = LayoutHelpers.bindNode(uiNode, updater, measurePolicy, updater, localMap)
    // The key hash is written only on insertion or when the remembered value differs, which avoids
    // redundant updates.
    if (updater.inserting || updater.rememberedValue() != keyHash) {
      LayoutHelpers.applyKeyHash(setKeyHash, keyHash, updater, keyHash)
    }
    NodeUpdater.set(updater, materialized, uiNode.setModifier)
    val contentBase = (PadKeys.key() xor 0xffffe4a8.toInt()).toShort()
    val contentStep = (PadKeys.key() xor 0xffffc366.toInt()).toShort()
    val contentCodePoints = IntArray("".length)
    val contentCursor = CodePointCursor("")
    var contentLength = 0
    while (contentCursor.hasNext()) {
      val cp = contentCursor.nextCodePoint()
      val codec = CharCodec.forCodePoint(cp)
      // Each character is the decoded code point plus contentBase, its index and contentStep.
      contentCodePoints[contentLength] = codec.encode(contentBase + contentLength + codec.decode(cp) + contentStep)
      contentLength++
    }
    Tracer.sourceMarkerStart(p0, -2146769399, String(contentCodePoints, 0, contentLength))
    val boxScope = BoxScopeImpl
    Tracer.sourceMarkerStart(p0, 690581204, TextDecoder.decode("", (StringCursorKeys.key() xor 0xfffff0b4.toInt()).toShort()))
    // The value 48 is passed to Mdc3Theme as its changed flags.
    Mdc3Theme(text.boxed(true), ComponentTokens2.onSurface.invoke(), content, p0, 48)
    // The trace event is ended only when endBoxGroups returns true.
    if (LayoutHelpers.endBoxGroups(p0, p0, p0, p0, p0)) {
      Tracer.traceEventEnd()
    }
  }
}
