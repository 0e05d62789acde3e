/*
 * Keeps a ProviderRegistry2 and uses it to build and update ObservableHandler instances through
 * the AbstractKeyedHolder hooks. toString and populate each rebuild text at run time by shifting
 * code points back by a key derived from a seed value. toString then appends the registry and a
 * closing parenthesis, and populate hands the text and the registry to a TransitionHolder2.
 */
package app.ui

internal data class ContentWrapper7(
    val registry: ProviderRegistry2,
) : AbstractKeyedHolder<ObservableHandler>() {

    override fun toString(): String {
        // Decode the encoded prefix
        val key = (SeedGenerator.seedA().toInt() xor 0xffff9112.toInt()).toShort()
        val step = (SeedGenerator.seedA().toInt() xor 0xffffcec6.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val mapper = CodePointMapper.forCode(code)
            // The shift is (i * step) xor key, so the offset changes with each position.
            codes[i] = mapper.fromValue(mapper.toValue(code) - (i * step xor key.toInt()))
            i++
        }
        return buildString {
            append(String(codes, 0, i))
            append(registry)
            append(')')
        }
    }

    override fun populate(state: TransitionHolder2) {
        // Decode the encoded name
        val key = (SeededRandom.seedA().toInt() xor 0xffffae47.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val mapper = CodePointMapper.forCode(code)
            // Here the offset is three times the key plus the index.
            codes[i] = mapper.fromValue(mapper.toValue(code) - (key + key + key + i))
            i++
        }
        state.setName(String(codes, 0, i))
        state.setRegistry(registry)
    }

    /**
     * Updates an existing handler with the registry, while create builds a fresh handler around
     * it.
     */
    override fun bind(state: ObservableHandler) {
        state.setRegistryValue(registry)
    }

    override fun create(): ObservableHandler = ObservableHandler(registry)

}
