/*
 * Builds a modifier that carries a remembered key event handler. Two strings rebuilt at runtime
 * key the trace group and the remembered lookups. A FloatHolder and a DeadKeyComposer are created
 * once and kept across recompositions. A KeyEventDispatcher is assembled on every call from the
 * constructor values and those holders, and the remembered KeyEventHandler10 is rebuilt only when
 * the composer reports that the dispatcher changed. The result is attached to Modifier.element
 * before the replaceable group ends.
 */
package app.ui

internal class PageSection(
    val session: PlayerSession,
    val layer: Layer,
    val span: AnnotatedSpan,
    val enabled: Boolean,
    val readOnly: Boolean,
    val mapper: IntMapper2,
    val buffer: ThrottledBuffer,
    val onChange: SingleArgFunction<AnnotatedSpan, Unit>,
    val options: Int
) : LambdaBase(3), Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changedMask: Int): Modifier {
        // Decodes the group key string from its shifted code points
        val groupBase = (DispatchSeed.value() xor 0x1994).toShort()
        val groupStep = (DispatchSeed.value() xor 0x1b06).toShort()
        val groupCodes = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupLength = 0
        while (groupReader.hasNext()) {
            val codePoint = groupReader.next()
            val shifter = CharShifter.of(codePoint)
            // Each position adds (position * groupStep) xor groupBase to the code point index, so
            // position 0 adds just groupBase.
            groupCodes[groupLength] = shifter.fromIndex(((groupLength * groupStep) xor groupBase.toInt()) + shifter.toIndex(codePoint))
            groupLength++
        }
        if (HashUtil.isEqual(851809892, composer, composer, String(groupCodes, 0, groupLength))) {
            Tracer.traceStart(
                851809892,
                changedMask,
                -1,
                LabelDecoder.decodePair(
                    "",
                    (GroupSeed.value() xor 0xffffce44.toInt()).toShort(),
                    (GroupSeed.value() xor 0xffffbd07.toInt()).toShort()
                )
            )
        }
        val markerKey = (DispatchSeed.value() xor 0x35d2).toShort()
        val markerCodes = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerLength = 0
        while (markerReader.hasNext()) {
            val codePoint = markerReader.next()
            val shifter = CharShifter.of(codePoint)
            // Offsets grow by one per position: markerKey at position 0 and markerKey + 1 at
            // position 1.
            markerCodes[markerLength] = shifter.fromIndex(markerKey + markerLength + shifter.toIndex(codePoint))
            markerLength++
        }
        val marker = String(markerCodes, 0, markerLength)
        Tracer.traceEvent(composer, 1297771289, marker)

        var rememberedHolder = composer.rememberedValue()
        val defaults: ComposerDefaults = Composer.EMPTY
        // Comparing against the composer's empty sentinel detects the first composition, the only
        // time a new FloatHolder is stored.
        if (rememberedHolder === defaults.nextValue()) {
            rememberedHolder = FloatHolder()
            composer.updateRememberedValue(rememberedHolder)
        }
        val floatHolder = rememberedHolder as FloatHolder
        // The same marker string keys this lookup and the later trace event.
        var rememberedHost = RuntimeChecks.lookup(1297773326, composer, composer, marker)
        if (rememberedHost === defaults.nextValue()) {
            rememberedHost = DeadKeyComposer()
            composer.updateRememberedValue(rememberedHost)
        }
        val overlayHost = rememberedHost as DeadKeyComposer

        Tracer.endGroup(composer)

        val sectionChunk = KeyEventDispatcher(session, layer, span, enabled, readOnly, floatHolder, mapper, buffer, overlayHost, null, onChange, options, 512, null)
        var element: Modifier3 = Modifier.element
        Tracer.traceEvent(composer, 1297790466, marker)
        var changed = composer.changed(sectionChunk)
        var rememberedValue = composer.rememberedValue()
        // A fresh dispatcher is built on every call, so the handler is recreated when the composer
        // reports it changed or when nothing is remembered yet.
        if (changed || rememberedValue === defaults.nextValue()) {
            rememberedValue = KeyEventHandler10(sectionChunk)
            composer.updateRememberedValue(rememberedValue)
        }
        var result: ReflectReflectFunction = rememberedValue as ReflectReflectFunction

        Tracer.endGroup(composer)

        var modifier2: Modifier = PredicateFiltersKt.modifierFor(element, result as SingleArgFunction<*, *>)
        if (Tracer.isTraceInProgress()) {
            Tracer.markChanged()
        }
        composer.endReplaceableGroup()
        return modifier2
    }
}
