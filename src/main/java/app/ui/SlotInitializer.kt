/*
 * Builds a ReflectedClass from the composer and remembers an OffsetPlacer in the composer's slot
 * table. The placer is rebuilt only when the ReflectedClass reports a change or the slot is still
 * empty. The incoming Modifier is never read; the cached placer is returned instead.
 * GroupTracker.startGroup, Tracer.closeGroup and composer.endGroup bracket the slot read and
 * write, so they must stay paired.
 */
package app.ui

class SlotInitializer : LambdaBase(3), Function3<Modifier, Composer, Int, Modifier> {
    fun apply(state: Modifier, composer: Composer, changed: Int): Modifier {
        // Decode the group's source information
        val groupKey = (Seeds.nextSeed() xor 0xffff92c5.toInt()).toShort()
        val groupInfo = IntArray("".length)
        val groupIterator = CodePointIterator("")
        var groupLength = 0
        while (groupIterator.hasNext()) {
            val codePoint = groupIterator.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Each code point becomes its decoded value plus twice the key plus its index; key 5,
            // index 1 and value 100 give 111.
            groupInfo[groupLength] = codec.encode(groupKey + groupKey + groupLength + codec.decode(codePoint))
            groupLength++
        }
        // When startGroup returns true, Tracer.fail gets the same key 359872873 and the changed
        // flags.
        if (GroupTracker.startGroup(359872873, composer, composer, String(groupInfo, 0, groupLength))) {
            Tracer.fail(
                359872873,
                changed,
                -0x1,
                StringDecoder3.decode("", (SeedGenerator.nextSeed() xor 0xfffff49e.toInt()).toShort(), (SeedGenerator.nextSeed() xor 0xffffd7d8.toInt()).toShort())
            )
        }
        val reflected = ReflectedClass.build(composer, 6)
        // Decode the remembered slot's source information
        val sourceKey = (RandomSource2.nextSeed() xor 0x36a1).toShort()
        val sourceInfo = IntArray("".length)
        val sourceIterator = CodePointIterator("")
        var sourceLength = 0
        while (sourceIterator.hasNext()) {
            val codePoint = sourceIterator.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            sourceInfo[sourceLength] = codec.encode(
                (KeyTable.table[sourceLength % KeyTable.table.size].toInt() xor (sourceKey + sourceKey + sourceLength)) + decoded
            )
            sourceLength++
        }
        Tracer.log(composer, -324648120, String(sourceInfo, 0, sourceLength))
        // changed is checked before nextSlot, and updateSlot overwrites the slot that nextSlot
        // just read.
        val isChanged = composer.changed(reflected)
        var slot: Any? = composer.nextSlot()
        // Composer.empty marks a slot that hasn't been filled yet.
        if (isChanged || slot === Composer.empty) {
            val holder: PlacerModifier = reflected.newStateHolder()
            slot = OffsetPlacer(holder)
            composer.updateSlot(slot)
        }
        // Any non-OffsetPlacer value in this slot throws ClassCastException.
        val placer = slot as OffsetPlacer
        Tracer.closeGroup(composer)
        if (Tracer.isTracing()) {
            Tracer.traceEnd()
        }
        composer.endGroup()

        return placer
    }

    /**
     * Forwards to apply unchanged.
     */
    override fun invoke(state: Modifier, composer: Composer, changed: Int): Modifier {
        return this.apply(state, composer, changed)
    }
}
