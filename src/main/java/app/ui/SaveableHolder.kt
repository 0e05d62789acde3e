/*
 * Keyed holder for an optional factory: create builds a RectCollector from it, applyTo pushes it
 * into an existing collector, and writeTo records a name and the factory on a TransitionHolder2.
 * Hashing rests only on the factory.
 */
package app.ui

internal class SaveableHolder(val factory: SingleArgFunction<FlowItem, LayoutInfo>?) : AbstractKeyedHolder<RectCollector>() {
    override fun equals(other: Any?): Boolean {
        return other is RectCollector && factory === other.factory()
    }

    override fun hashCode(): Int {
        // A null factory hashes to 0.
        return factory?.hashCode() ?: 0
    }

    override fun create(): RectCollector {
        return RectCollector(factory)
    }

    override fun applyTo(holder: RectCollector) {
        // Updates the given collector in place, so its other state survives.
        holder.setFactory(factory)
    }

    override fun writeTo(target: TransitionHolder2) {
        // Key comes from the seed source on each call, so the name is rebuilt every time.
        val key = (SeededRandom.nextSeed() xor 0xffffa606.toInt()).toShort()
        // Decodes the name code point by code point.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            // Each code point's index is moved back by key xor index, then mapped back through the
            // same glyph mapper.
            codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key.toInt() xor index))
            index++
        }
        target.setName(String(codes, 0, index))
        // The name is set either way; the factory entry is stored only when a factory exists.
        factory?.let {
            target.getStore().put(UUID2.deobfuscate("", (Seeds.nextSeed() xor 0xffff9961.toInt()).toShort()), factory)
        }
    }
}
