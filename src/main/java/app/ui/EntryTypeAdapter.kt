/*
 * Keyed holder adapter for EntryValue whose instances all compare equal and hash to 0, so any two
 * act as the same key. writeKey builds its key by shifting each code point by a KeyTable entry
 * mixed with a seed and the index, then writes it. readKey ignores its value.
 */
package app.ui

class EntryTypeAdapter : AbstractKeyedHolder<EntryValue>() {

    override fun equals(other: Any?): Boolean {
        return other is EntryTypeAdapter
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun writeKey(holder: TransitionHolder2) {
        // Decodes the key string
        val seed = (SchemaSeed.value() xor 0xffffdd73.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val mapper = CharMapper.forCode(code)
            codes[index] = mapper.encode(
                mapper.decode(code) - (KeyTable.TABLE[index % KeyTable.TABLE.size].toInt() xor seed + index)
            )
            index++
        }
        holder.writeString(String(codes, 0, index))
    }

    override fun readKey(value: EntryValue) {}

    override fun createEmpty(): EntryValue  =  EntryValue()
}
