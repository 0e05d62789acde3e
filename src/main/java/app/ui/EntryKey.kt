/*
 * Serves as a value key holding key, id, extras and a SuspendAction type, with matching equality
 * and hashing. apply sets a decoded name on a TransitionHolder2 and writes the four values onto it
 * as named properties through its bridge. createState copies the same four values into a new
 * State, and applyState copies them into an existing one.
 */
package app.ui

import java.util.Arrays

class EntryKey(
        val key: Any? = null,
        val id: Any? = null,
        val extras: Array<Any?>? = null,
        val type: SuspendAction
) : AbstractKeyedHolder<State>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryKey) return false
        if (key != other.key) return false
        if (id != other.id) return false
        // Extras compare element by element through Arrays.equals, so distinct arrays with equal
        // contents match, and a null array matches only another null.
        if (extras != null) {
            val otherExtras = other.extras ?: return false
            if (!Arrays.equals(extras, otherExtras)) return false
        } else if (other.extras != null) {
            return false
        }
        // Type compares by identity, and identical objects share a hashCode, so hashing stays
        // consistent with this.
        return type === other.type
    }

    override fun hashCode(): Int {
        // Folds each part in with a factor of 31: key hash 1, id hash 2, null extras and type hash
        // 5 give ((31+2)*31+0)*31+5 = 31718.
        var result = (key?.hashCode() ?: 0) * 31
        result = (result + (id?.hashCode() ?: 0)) * 31
        result = (result + (extras?.let { Arrays.hashCode(it) } ?: 0)) * 31
        return type.hashCode() + result
    }

    override fun apply(target: TransitionHolder2) {
        // Decodes the stored name string code point by code point.
        val nameSeed = (SeedGenerator.next() xor 0xffffa847.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = StringCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.nextCode()
            val decoder = CharDecoder.of(codePoint)
            // The seed xor the index is added to each code point's offset before it is converted
            // back.
            nameCodes[nameLength] = decoder.decode((nameSeed.toInt() xor nameLength) + decoder.offset(codePoint))
            nameLength++
        }
        target.setName(String(nameCodes, 0, nameLength))
        target.bridge().set(CryptoUtils.decode("", (SeedGenerator.next() xor 0xffffd4d0.toInt()).toShort()), key)
        target.bridge().set(
                CacheUtils.decodeWithOffset("",
                        (SeedTable.next() xor 0xffff802a.toInt()).toShort(),
                        (SeedTable.next() xor 0xfffffbb3.toInt()).toShort()
                ),
                id
        )
        val properties = target.bridge()
        val extrasSeed = (Seeds.next() xor 0xffff99e6.toInt()).toShort()
        val extrasStep = (Seeds.next() xor 0xffffe4a1.toInt()).toShort()
        // Decodes the stored property name using the shared key table.
        val extrasCodes = IntArray("".length)
        val extrasCursor = StringCursor("")
        var extrasLength = 0
        while (extrasCursor.hasNext()) {
            val codePoint = extrasCursor.nextCode()
            val decoder = CharDecoder.of(codePoint)
            val offset = decoder.offset(codePoint)
            // The table entry is picked by the index modulo the table size, so with four entries
            // index 5 reads entry 1; it is xored with twice the seed plus the index times the
            // step.
            extrasCodes[extrasLength] = decoder.decode(
                    (StringCrypt.table[extrasLength % StringCrypt.table.size].toInt() xor
                            (extrasSeed + extrasSeed + extrasLength * extrasStep)) + offset)
            extrasLength++
        }
        properties.set(String(extrasCodes, 0, extrasLength), extras)
        target.bridge().set(StringCrypt.pack("", (PcgRandom.next() xor 0xffffc486.toInt()).toShort()), type)
    }

    override fun createState() = State(key, id, extras, type)

    override fun applyState(state: State) {
        state.update(key, id, extras, type)
    }
}
