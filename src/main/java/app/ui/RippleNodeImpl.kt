/*
 * Builds the indication objects that modifiers use. createFunction keeps a FunctionWrapper2 around
 * a RippleInstanceFactory in the composer's remembered slot, keyed on the measure source and the
 * current density. applyModifier and applyBorder each fetch that wrapper and hand it, with the
 * modifier, to ClickSupport or BorderSupport. Every method opens a group through
 * ComposeGroups.enterGroup and ends with scope.endReplaceableGroup, so these two calls must stay
 * paired on every path.
 */
package app.ui

class RippleNodeImpl(@JvmField val measureSource: MeasureSource2) : Dispatcher {
    override fun createFunction(arrangement: ArrangementSpec, scope: GroupComposer, i: Int): FunctionWrapper2 {
        // The trace start event fires only when enterGroup returns true. It passes i and -1 as the
        // two flag arguments.
        if (ComposeGroups.enterGroup(152582312, scope, scope, StringCrypt.decode("", (KeyProvider2.next() xor 0x4b7b).toShort()))) {
            ComposeTracing.traceEventStart(152582312, i, -1, TextDecoder.decode("", (SeedSource.next() xor 0xfffff870.toInt()).toShort()))
        }
        // Density is read inside its own group and cast to DisplayDensity. It is one of the two
        // keys that invalidate the stored wrapper.
        val density = ComposeGroups.readInGroup(2023513938, scope, scope, LabelDecoder.decode("", (KeyProvider2.next() xor 0x25c0).toShort())) as DisplayDensity
        val m = measureSource()
        val s = (SlotStore.next() xor 0x1dda).toShort()
        val s1 = (SlotStore.next() xor 0x323).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = CharCodec.of(code)
            codes[index] = codec.fromValue(s + index + codec.toValue(code) - s1)
            index++
        }
        ComposeTracing.startGroup(scope, 332766031, String(codes, 0, index))
        // The non-short-circuit or makes both changed calls run every time, instead of stopping at
        // the first true.
        val changed = scope.changed(m) or scope.changed(density)
        var rememberedValue = scope.rememberedValue()
        // A new wrapper is built when the slot still holds the empty marker or when either key
        // changed. Otherwise the stored one is reused as it is.
        if (changed || rememberedValue == GroupComposer.Companion.getEmpty()) {
            rememberedValue = FunctionWrapper2(RippleInstanceFactory(this, arrangement, density))
            scope.updateRememberedValue(rememberedValue)
        }
        val functionWrapper2 = rememberedValue as FunctionWrapper2
        // This closes the inner group opened by startGroup, which must happen before the outer
        // replaceable group ends.
        ComposeTracing.endGroup(scope)
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
        scope.endReplaceableGroup()
        return functionWrapper2
    }

    override fun measureSource(): MeasureSource2 {
        return measureSource
    }

    override fun applyModifier(modifier: UiModifier, arrangement: ArrangementSpec, scope: GroupComposer, i: Int): UiModifier {
        val s = (KeyProvider2.next() xor 0x2bba).toShort()
        val s1 = (KeyProvider2.next() xor 0x249b).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = CharCodec.of(code)
            codes[index] = codec.fromValue(codec.toValue(code) - (index * s1 xor s.toInt()))
            index++
        }
        if (ComposeGroups.enterGroup(440683050, scope, scope, String(codes, 0, index))) {
            ComposeTracing.traceEventStart(440683050, i, -1, ProcessUtils.decode("", (SeedSource.next() xor 0xffffe87e.toInt()).toShort(), (SeedSource.next() xor 0xffffb8cd.toInt()).toShort()))
        }
        // The flags passed on keep bits 1 to 6 of i shifted right by three. For example, i = 112
        // gives 112 shr 3 = 14, and 14 and 126 = 14.
        val applyModifier = ClickSupport.applyModifier(modifier, createFunction(arrangement, scope, (i shr 3) and 126))
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
        scope.endReplaceableGroup()
        return applyModifier
    }

    override fun applyBorder(modifier: UiModifier, borderStroke: BorderStroke2, arrangement: ArrangementSpec, scope: GroupComposer, i: Int): UiModifier {
        if (ComposeGroups.enterGroup(610897768, scope, scope, ZipEntryVerifier.decryptString("", (SeedSeeds.next() xor 0xffffbaa3.toInt()).toShort()))) {
            ComposeTracing.traceEventStart(610897768, i, -1, StringCrypt.decodeLegacy("", (SlotStore.next() xor 0x6352).toShort()))
        }
        // This uses a shift of six rather than three. For example, i = 896 gives 896 shr 6 = 14,
        // and 14 and 126 = 14.
        val applyBorder2 = BorderSupport.applyBorder(modifier, borderStroke, createFunction(arrangement, scope, (i shr 6) and 126))
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
        scope.endReplaceableGroup()
        return applyBorder2
    }

    companion object {
        const val SIZE = 8
    }
}
