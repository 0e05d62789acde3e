/*
 * Runs a composable body that passes values read from scope, two remembered callback objects,
 * callback, seed and socketHooks into PreferencesSpec.run, unless the composer lets the whole
 * group be skipped. Each callback object lives in its own replaceable group and is rebuilt only
 * when scope has changed or its slot is still empty. Every start call on the composer is matched
 * by an end call in the same order, so the group structure stays balanced from one recomposition
 * to the next.
 */
package app.ui

class ConnectionLambda(
    val scope: ActivationRunner2,
    val callback: MutableStateValue,
    val seed: SpecSeed,
    val socketHooks: ChangeListener2
) : LambdaBase<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Decode the group text from its encoded code points.
        val groupKey = (KeyBase.value() xor 0x4b27).toShort()
        val groupCodes = IntArray("".length)
        val groupReader = CodePointReader("")
        // groupLength counts only the slots actually written, so the String constructor below
        // reads exactly those code points.
        var groupLength = 0
        while (groupReader.hasNext()) {
            val codePoint = groupReader.next()
            val glyphMap = GlyphMap.forCodePoint(codePoint)
            groupCodes[groupLength] = glyphMap.fromValue((groupKey.toInt() xor groupLength) + glyphMap.toValue(codePoint))
            groupLength++
        }
        Tracer.startGroup(composer, String(groupCodes, 0, groupLength))

        // The body runs unless the low two bits of changed equal 0b10 and the composer is
        // skipping. For example, changed = 6 masks to 0b10, so with skipping true control goes to
        // skipToGroupEnd instead.
        if ((changed and 0b11) != 0b10 || !composer.skipping()) {

            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventStart(
                    -1840727866,
                    changed,
                    -1,
                    StringDecoder.decode("", (KeyMask.value() xor 0x1aff).toShort())
                )
            }

            // id, key and flags are read once here and passed to PreferencesSpec.run together with
            // the remembered callbacks.
            val id = scope.getId()
            val key = scope.getKey()
            val flags = scope.getFlags()

            // Decode the text shared by both replaceable groups.
            val sectionKey = (KeyOffset.value() xor 0xfffff81d.toInt()).toShort()
            val sectionOffset = (KeyOffset.value() xor 0xffffd321.toInt()).toShort()
            val sectionCodes = IntArray("".length)
            val sectionReader = CodePointReader("")
            var sectionLength = 0
            while (sectionReader.hasNext()) {
                val codePoint = sectionReader.next()
                val glyphMap = GlyphMap.forCodePoint(codePoint)
                sectionCodes[sectionLength] = glyphMap.fromValue(sectionKey + sectionLength + glyphMap.toValue(codePoint) - sectionOffset)
                sectionLength++
            }
            val sectionInfo = String(sectionCodes, 0, sectionLength)

            // Both replaceable groups get the same section text, but each has its own numeric key,
            // so their remembered slots stay separate.
            Tracer.startReplaceableGroup(composer, -2079704999, sectionInfo)
            val layoutCallbacks =
                composer.changed(scope)
            // nextSlot returns the value stored by the previous composition, or Composer.Empty on
            // the first pass.
            var rememberedValue: Any? = composer.nextSlot()
            // The object is rebuilt when scope has changed or nothing is stored yet, and
            // updateValue saves it for the next recomposition.
            if (layoutCallbacks || rememberedValue === Composer.Empty) {
                rememberedValue = LayoutCallbacks(
                    scope
                )
                composer.updateValue(rememberedValue)
            }
            val callbacks = rememberedValue as Function1<*, *>
            // This closes the first replaceable group before the second one opens, so the two
            // remembered slots do not nest.
            Tracer.endGroup(composer)
            Tracer.startReplaceableGroup(composer, -2079701831, sectionInfo)
            val v =
                composer.changed(scope)
            var rememberedValue1: Any? = composer.nextSlot()

            val layoutCallbacks1: Function1<*, *>
            // This uses the same remember rule as the first group, but wraps scope in a SpecHolder
            // instead.
            if (v || rememberedValue1 === Composer.Empty) {
                rememberedValue1 = SpecHolder(
                    scope
                )
                composer.updateValue(rememberedValue1)
            }
            layoutCallbacks1 = rememberedValue1 as Function1<*, *>
            Tracer.endGroup(composer)

            PreferencesSpec.run(
                id,
                key,
                flags,
                callbacks,
                layoutCallbacks1,
                callback,
                scope.getModifier(),
                seed,
                scope.getPadding(),
                socketHooks,
                composer,
                0
            )

            // endTrace is called only when a trace is running, which pairs it with the
            // traceEventStart above.
            if (Tracer.isTraceInProgress()) {
                Tracer.endTrace()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
