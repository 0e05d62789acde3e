/*
 * Wraps a Transformer2 key provider as a keyed holder entry whose identity is the provider alone.
 * applyTo sets decoded text and the key on a transition holder, create builds a ScreenState around
 * the provider, and bind rebinds an existing one.
 */
package app.ui

class KeyBinding(val keyProvider: Transformer2) :
    AbstractKeyedHolder<ScreenState>() {
    override fun equals(other: Any?): Boolean {
        // The same-instance check short-circuits; otherwise equality depends only on keyProvider,
        // matching hashCode.
        if (this === other) return true
        val that = other as? KeyBinding ?: return false
        if (!Objects2.areEqual(
                this.keyProvider,
                that.keyProvider
            )
        ) return false
        return true
    }

    override fun hashCode(): Int {
        return this.keyProvider.hashCode()
    }

    override fun applyTo(holder: TransitionHolder2) {
        val s = (SeededRandom.seedB() xor 0xffffe9da.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.nextCode()
            val entry = CharDecoder.entry(code)
            // Lowers each entry's offset by three times the seed plus the index before decoding.
            codes[i] = entry.decode(entry.offset(code) - (s + s + s + i))
            i += 1
        }
        holder.setText(String(codes, 0, i))
        holder.setKey(this.keyProvider)
    }

    override fun bind(holder: ScreenState) {
        holder.setKeyBinding(this.keyProvider)
    }

    override fun create(): ScreenState {
        return ScreenState(this.keyProvider)
    }

    companion object {
        const val KEY_TYPE = 0
    }
}
