/*
 * Composable lambda that emits one layout node and then lays out two child sections through
 * ActionDispatcher4, using the window flags and draw parameters it holds; when the composer can
 * skip, it emits nothing new. invoke unpacks the composer and the change bitmask and forwards them
 * to content. Inside content, each trace or marker label is built from code points shifted by
 * seeds and handed to Tracer before the part it labels. Node emission follows the composer's group
 * protocol: check the applier, start a replaceable group, create or reuse the node, then set its
 * values.
 */
package app.ui

/**
 * Holds the flags and draw parameters captured when the lambda is built; LambdaBase(2) matches the
 * two arguments invoke takes.
 */
class PageLoadAction4(val flags: WindowFlags, val params: DrawParams) : LambdaBase(2), BinaryFunction2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // The casts are unchecked: a first argument that is not a Composer, or a second that is
        // not a Number, throws ClassCastException.
        content(p1 as Composer, (p2 as Number).toInt())
    }

    fun content(c: Composer, changed: Int) {
        val seed = (KeySeed.value() xor 0x4403).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        // Each code point is mapped to its glyph value, lowered by twice the seed plus its index,
        // and turned back into a character; count records how many slots of codes are filled.
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val glyph = GlyphMap.of(codePoint)
            codes[count] = glyph.charOf(glyph.valueOf(codePoint) - (seed + seed + count))
            count++
        }
        Tracer.trace(c, String(codes, 0, count))
        // Infix and binds tighter than !=, so this compares the low two bits of changed with 0b10.
        // For changed = 6 the bits are 0b10, and the body runs only when the composer is not
        // skipping; for changed = 3 the bits are 0b11, and the body always runs.
        if ((changed and 0b11 != 0b10 || !c.skipping)) {
            // The event start and its label are produced only while a trace is being recorded.
            if (Tracer.isTraceInProgress) {
                Tracer.traceEventStart(-477913269, changed, -1,
                    TraceText.decode("", (TraceSeed.value() xor 0x2e73).toShort()))
            }
            val flags = flags
            val drawParams = params
            val seed2 = (KeySeed.value() xor 0x18fe).toShort()
            val codes2 = IntArray("".length)
            val cursor2 = CodePointCursor("")
            var count2 = 0
            while (cursor2.hasNext()) {
                val codePoint = cursor2.next()
                val glyph = GlyphMap.of(codePoint)
                // Unlike the first loop, this one adds twice seed2 plus the index to each glyph
                // value instead of subtracting it.
                codes2[count2] = glyph.charOf(seed2 + seed2 + count2 + glyph.valueOf(codePoint))
                count2++
            }
            Tracer.traceMarkerStart(c, 693286680, String(codes2, 0, count2))
            val modifier = Modifier.base
            val density = ContextHolder.current.next()
            // The measure policy is built from the density taken from ContextHolder and the start
            // alignment; the result is passed to BitMath.make below.
            val halfWidth = MeasurePolicy2.AllocationEncoder(density, AlignmentDefaults.current.start(), c, 0)
            Tracer.traceMarkerStart(c, -1323940314,
                MarkerText.decode("", (KeySeed.value() xor 0x45c0).toShort(), (KeySeed.value() xor 0x163).toShort()))
            val applier = Composables.currentKeyHash(c, 0)
            val compositeKeyHashCode = c.currentCompositionKey()
            val materialized = materialize(c, modifier)
            val viewConfig = MrtdSessionState.binding
            val factory = viewConfig.factory()
            Tracer.traceMarkerStart(c, -692256719,
                NodeText.decode("", (MarkerSeed.value() xor 0xffffd7be.toInt()).toShort()))
            // A missing applier is reported before any group is started.
            if (c.applier == null) {
                Composables.invalidApplier()
            }
            c.startReplaceableGroup()
            // While inserting, a new node comes from the binding's factory; during recomposition
            // the existing node is reused.
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            val composer = MutableStateValue.wrap(c)
            val value = BitMath.make(viewConfig, composer, halfWidth, composer, compositeKeyHashCode)
            // The node is updated when it is newly inserted or when the stored value no longer
            // equals the key hash from Composables.currentKeyHash.
            if (composer.inserting || !Objects2.equals(composer.nextValue(), applier)) {
                BitMath.updateNode(value, applier, composer, applier)
            }
            // Applies the materialized modifier to the node through the binding's current setter.
            MutableStateValue.setNode(composer, materialized, viewConfig.current())
            val seed3 = (MarkerSeed.value() xor 0xffffbd3b.toInt()).toShort()
            val step3 = (MarkerSeed.value() xor 0xfffff61a.toInt()).toShort()
            val codes3 = IntArray("".length)
            val cursor3 = CodePointCursor("")
            var count3 = 0
            while (cursor3.hasNext()) {
                val codePoint = cursor3.next()
                val glyph = GlyphMap.of(codePoint)
                codes3[count3] = glyph.charOf(glyph.valueOf(codePoint)
                    - (KeyTable.values[count3 % KeyTable.values.size] xor (count3 * step3 + seed3)))
                count3++
            }
            Tracer.traceMarkerStart(c, -407918630, String(codes3, 0, count3))
            val scope = ScopeInstance.instance
            val seed4 = (ScopeSeed.value() xor 0xffffb373.toInt()).toShort()
            val codes4 = IntArray("".length)
            val cursor4 = CodePointCursor("")
            var count4 = 0
            while (cursor4.hasNext()) {
                val codePoint = cursor4.next()
                val glyph = GlyphMap.of(codePoint)
                codes4[count4] = glyph.charOf(seed4 + seed4 + seed4 + count4 + glyph.valueOf(codePoint))
                count4++
            }
            Tracer.traceMarkerStart(c, 599195447, String(codes4, 0, count4))
            val flags2 = Dimens.instance
            // The first section is padded by the Dimens current and target hash values, then laid
            // out with the primary label style.
            val modifier2 = Paddings.of(modifier, flags2.currentHash(), flags2.targetHash())
            val bounds = ActionDispatcher4.bounds(flags)
            val labels = LabelStyles.current
            ActionDispatcher4.layout(modifier2, bounds, flags, labels.primary(), drawParams, c, 3078)
            // Places a block between the two sections, padded by ActionDispatcher4.current() and
            // the Dimens color.
            ActionDispatcher4.place(
                Paddings.of(modifier, ActionDispatcher4.current(), flags2.color()),
                c, 6)
            val maxWidth = flags2.currentHash()
            val modifier3 = Paddings.of(modifier, maxWidth, flags2.targetHash())
            val maxHeight = flags.bounds()
            // The second section repeats the layout call with the secondary label style and bounds
            // from flags.bounds(), keeping the same flags and draw parameters.
            ActionDispatcher4.layout(modifier3, maxHeight, flags, labels.secondary(), drawParams, c, 3078)
            if (BitMath.changed(c, c, c, c, c)) {
                Tracer.endSection()
            }
        } else {
            // When skipping, the previously composed group is left as it was.
            c.skipToGroupEnd()
        }
    }
}
