/*
 * Holds one shared default ParagraphLayout2 and two Compose-style factories that return a PageHost
 * remembered at the calling site. Each factory opens a source-information group with the composer
 * and resolves default arguments from the defaults bitmask. It brackets its work in trace events
 * only while tracing is active. It then reuses a remembered factory lambda, or rebuilds it when
 * the changed mask or the composer reports a changed argument, and hands it to
 * Saveables.rememberSaved as the initializer. Every sourceInformation call is matched by a
 * sourceInformationEnd before the method returns.
 */
package app.ui

public object Defaults20 {
    @JvmField
    val config =
        ParagraphLayout2(
            null,
            0,
            false,
            0.0f,
            EmptyLayoutResult(),
            0.0f,
            false,
            CoroutineUtilsKt2.scopeOf(Formatter.defaults),
            SizeKt.default(1.0f, 0.0f, 2, null),
            0,
            ItemListFunction.default,
            EmptyGroups.items<ItemSpan>(),
            0,
            0,
            0,
            false,
            Formatter2.PRIMARY,
            0,
            0,
        )

    @JvmStatic
    fun getConfig(): ParagraphLayout2 = config

    /**
     * The changed parameter carries per-argument change bits: mask 0xe is for width and mask 0x70
     * is for height. Setting bit 1 of defaults resets width to 0, and setting bit 2 resets height
     * to 0.
     */
    @JvmStatic
    public fun createPage(
        width: Int,
        height: Int,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): PageHost {
        // Each code point is shifted by twice the derived key plus its index, then mapped back
        // through the codec chosen for that code point.
        val groupKey = (MaskKey.value() xor 0xffffedb7.toInt()).toShort()
        // The array is sized by the source's char length, which is never smaller than its code
        // point count, so groupLength stays within bounds.
        val groupCodes = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupLength = 0
        while (groupReader.hasMore()) {
            val point = groupReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(point)
            groupCodes[groupLength] = codec.fromCode(groupKey + groupKey + groupLength + codec.toCode(point))
            groupLength++
        }
        // Opens the outer group that the last sourceInformationEnd before the return closes.
        ComposerKt.sourceInformation(composer, 29186956, String(groupCodes, 0, groupLength))

        // Bits of the defaults mask select the default value of each argument.
        var initialWidth = width
        var initialHeight = height
        // Example: defaults = 3 zeros both width and height, while defaults = 2 keeps width and
        // zeros only height.
        if ((defaults and 1) != 0) {
            initialWidth = 0
        }
        if ((defaults and 2) != 0) {
            initialHeight = 0
        }

        if (ComposerKt.isTraceInProgress()) {
            val traceStart = (TraceKey.value() xor 0xffffc3dc.toInt()).toShort()
            val traceStep = (TraceKey.value() xor 0xffffed41.toInt()).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasMore()) {
                val point = traceReader.nextCodePoint()
                val codec = CharCodec.forCodePoint(point)
                traceCodes[traceLength] = codec.fromCode(traceStart + traceLength + codec.toCode(point) + traceStep)
                traceLength++
            }
            ComposerKt.traceEventStart(29186956, changed, -1, String(traceCodes, 0, traceLength))
        }

        val inputs = arrayOf<Any?>()
        val saver = PageHost.saver
        // This inner group wraps only the remembered-factory lookup and is closed right after the
        // cast below.
        ComposerKt.sourceInformation(
            composer, -890207390,
            TextCipher.decode("", (MarkerKey.value() xor 0xffffc094.toInt()).toShort())
        )
        // The remembered factory is rebuilt when an argument changed.
        val invalid =
            ((((changed and 0xe) xor 6) > 4 && composer.changed(initialWidth)) || (changed and 6) == 4) or
                ((((changed and 0x70) xor 0x30) > 32 && composer.changed(initialHeight)) || (changed and 0x30) == 32)
        // In the width field, changed and 0xe = 4 means the value is known to have changed, 2
        // means it is known unchanged, and 0 gives 0 xor 6 = 6 > 4, so composer.changed decides.
        // The non-short-circuit or still runs the height check, and records its value, when width
        // already invalidates.
        var factory = composer.rememberedValue()
        // On first composition the slot holds Composer.empty, so a new PairFactoryLambda is
        // stored; after that it is reused until an argument changes.
        if (invalid || factory === Composer.empty) {
            factory = PairFactoryLambda(initialWidth, initialHeight)
            composer.updateRememberedValue(factory)
        }
        // Throws ClassCastException if the remembered slot holds anything other than a Function0.
        val init = factory as Function0<*>
        ComposerKt.sourceInformationEnd(composer)
        val state = Saveables.rememberSaved(inputs, saver, null, init, composer, 0, 4) as PageHost
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        ComposerKt.sourceInformationEnd(composer)
        return state
    }

    /**
     * Works like createPage, but the state also depends on a SlotReader strategy. Setting bit 4 of
     * defaults replaces context with a SlotReader remembered at this site, and changed bits under
     * mask 0x380 track the strategy.
     */
    @JvmStatic
    fun createPageWithContext(
        width: Int,
        height: Int,
        context: SlotReader?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): PageHost {
        val groupStart = (GroupKey.value() xor 0x1031).toShort()
        val groupStep = (GroupKey.value() xor 0x2c20).toShort()
        val groupCodes = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupLength = 0
        while (groupReader.hasMore()) {
            val point = groupReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(point)
            val code = codec.toCode(point)
            // Each code is offset by the KeyTable entry at its index, cycled with modulo, xor-ed
            // with twice the start term plus the index times the step term.
            groupCodes[groupLength] = codec.fromCode(
                (KeyTable.KEYS[groupLength % KeyTable.KEYS.size].toInt() xor (groupStart + groupStart + groupLength * groupStep)) + code
            )
            groupLength++
        }
        ComposerKt.sourceInformation(composer, -20335728, String(groupCodes, 0, groupLength))

        // Bits of the defaults mask select the default value of each argument.
        var initialWidth = width
        var initialHeight = height
        var strategy = context
        if ((defaults and 1) != 0) {
            initialWidth = 0
        }
        if ((defaults and 2) != 0) {
            initialHeight = 0
        }
        // Decoded once and reused as the label of both inner source-information groups below.
        val markerInfo = KeyTable.decode("", (MaskKey.value() xor 0xffffe85d.toInt()).toShort())
        // The defaulted SlotReader is created on first composition and then read back from its
        // slot, so the same instance persists across recompositions.
        if ((defaults and 4) != 0) {
            ComposerKt.sourceInformation(composer, -890179831, markerInfo)
            var created = composer.rememberedValue()
            if (created === Composer.empty) {
                created = SlotReaders.create(0, 1, null)
                composer.updateRememberedValue(created)
            }
            strategy = created as SlotReader
            ComposerKt.sourceInformationEnd(composer)
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -20335728, changed, -1,
                LabelCipher.decode("", (LabelKey.value() xor 0xfffff897.toInt()).toShort())
            )
        }

        // The strategy keys the saved state through inputs and also selects the saver, so the
        // restored PageHost is tied to it.
        val inputs = arrayOf<Any?>(strategy)
        val saver = PageHost.saverFor(strategy)
        ComposerKt.sourceInformation(composer, -890174813, markerInfo)
        // The remembered factory is rebuilt when an argument changed.
        val invalid =
            ((((changed and 0xe) xor 6) > 4 && composer.changed(initialWidth)) || (changed and 6) == 4) or
                ((((changed and 0x70) xor 0x30) > 32 && composer.changed(initialHeight)) || (changed and 0x30) == 32) or
                ((((changed and 0x380) xor 0x180) > 256 && composer.changedInstance(strategy)) || (changed and 0x180) == 256)
        // The strategy field is compared by instance identity through changedInstance, not by
        // equality as width and height are.
        var factory = composer.rememberedValue()
        if (invalid || factory === Composer.empty) {
            // The new factory captures all three resolved values, so the initializer sees the
            // defaults applied above.
            factory = PrefetchFactoryLambda(initialWidth, initialHeight, strategy)
            composer.updateRememberedValue(factory)
        }
        val init = factory as Function0<*>
        ComposerKt.sourceInformationEnd(composer)
        val state = Saveables.rememberSaved(inputs, saver, null, init, composer, 0, 4) as PageHost
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        ComposerKt.sourceInformationEnd(composer)
        return state
    }
}
