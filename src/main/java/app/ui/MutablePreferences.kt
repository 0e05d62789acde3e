/*
 * Preferences that are held in a plain mutable map and guarded by a frozen flag. Every mutator
 * first goes through checkMutable, which throws once frozenState is set. Byte arrays are copied
 * when they are stored and again when they are read, so callers cannot change stored bytes.
 * Equality and hashing compare byte arrays by content.
 */
package app.ui

import androidx.datastore.preferences.core.Preferences

class MutablePreferences(
    val preferencesMap: MutableMap<Preferences.Key<*>, Any> = mutableMapOf<Preferences.Key<*>, Any>(),
    frozen: Boolean = true
) : Preferences() {

    /**
     * Defaults to frozen, so an instance built with default arguments rejects all mutation.
     */
    val frozenState: AtomicFlag2

    init {
        this.frozenState = AtomicFlag2(frozen)
    }

    /**
     * Only MutablePreferences count as equal. Two instances holding distinct byteArrayOf(1, 2)
     * values under the same key are equal, because the arrays are compared with contentEquals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MutablePreferences) return false
        val o = other.preferencesMap
        val o1 = this.preferencesMap
        if (o === o1) return true
        if (o.size != o1.size) return false
        val o2 = other.preferencesMap
        // The sizes already match, so an empty map on the other side means both maps are empty.
        if (o2.isEmpty()) return true
        val entries = o2.entries
        for (entry in entries) {
            val thisValue = this.preferencesMap.get(entry.key)
            // Stored values are non-null, so a null lookup means the key is missing, which makes
            // the instances unequal.
            val areValuesEqual = thisValue?.let {
                when (val otherValue = entry.value) {
                    is ByteArray -> if (it is ByteArray) otherValue.contentEquals(it) else false
                    else -> otherValue == it
                }
            } ?: false
            if (!areValuesEqual) return false
        }
        return true
    }

    /**
     * Only the values are summed and the keys are left out. The Int sum wraps on overflow. Content
     * hashing of byte arrays keeps equal instances at equal hashes.
     */
    override fun hashCode(): Int {
        return this.preferencesMap.entries.sumOf {
            val value = it.value
            when (value) {
                is ByteArray -> value.contentHashCode()
                else -> value.hashCode()
            }
        }
    }

    override fun toString(): String {
        // The separator, prefix and postfix are computed at run time before the entries are
        // joined. Each entry is formatted by EntryToStringMapper.
        val separator = ZipEntryVerifier.decryptString(
            "",
            (Seeds.next() xor -31102).toShort(),
            (Seeds.next() xor -12777).toShort()
        )

        // Decode the prefix character by character.
        val prefixSalt = (SaltSource.next() xor -215).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        // Each code point is shifted by the salt and its index before it is stored. The source
        // length bounds how many code points there can be, so the array cannot overflow.
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            prefixCodes[prefixLength] = codec.fromCode(codec.toCode(codePoint) - (prefixSalt + prefixSalt + prefixLength))
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)

        // Decode the postfix character by character.
        val postfixSalt = (MaskSource.next() xor 0x5645).toShort()
        val postfixCodes = IntArray("".length)
        val postfixReader = CodePointReader("")
        var postfixLength = 0
        while (postfixReader.hasNext()) {
            val codePoint = postfixReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            postfixCodes[postfixLength] = codec.fromCode(codec.toCode(codePoint) - (postfixSalt.toInt() xor postfixLength))
            postfixLength++
        }
        val postfix = String(postfixCodes, 0, postfixLength)

        return this.preferencesMap.entries.joinToString(
            separator = separator,
            prefix = prefix,
            postfix = postfix,
            transform = EntryToStringMapper
        )
    }

    fun remove(key: Preferences.Key<*>) {
        checkMutable()
        removeValue(key)
    }

    fun setPairs(vararg preferencePairs: TypedValue3<*>) {
        checkMutable()
        for (pair in preferencePairs) {
            putUnchecked(pair.key, pair.value)
        }
    }

    fun clear() {
        checkMutable()
        this.preferencesMap.clear()
    }

    /**
     * Mutation guard. Once frozenState is set it throws IllegalStateException, with a message
     * built by the same per-code-point shift.
     */
    fun checkMutable() {
        if (this.frozenState.isSet()) {
            val base = (SlotStore.next() xor 13803).toShort()
            val offset = (SlotStore.next() xor 6257).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                codes[length] = codec.fromCode(base + length + codec.toCode(codePoint) - offset)
                length++
            }
            throw IllegalStateException(String(codes, 0, length))
        }
    }

    fun putUnchecked(key: Preferences.Key<*>, value: Any?) {
        checkMutable()
        // A null value removes the key instead of storing null, which keeps every stored value
        // non-null.
        when (value) {
            null -> removeValue(key)
            else -> {
                var clonedValue: Any = value
                if (value is Set<*>) {
                    clonedValue = ImmutableCopies.ofSet(value)
                } else {
                    if (value is ByteArray) {
                        // The array is copied so that later writes by the caller to their own
                        // array do not reach the stored value.
                        clonedValue = value.copyOf()
                    }
                }
                this.preferencesMap[key] = clonedValue
            }
        }
    }

    /**
     * Byte arrays are copied on the way out, so changes to the returned map's arrays do not reach
     * this instance.
     */
    override fun asMap(): Map<Preferences.Key<*>, Any> {
        return ImmutableCopies.ofMap(this.preferencesMap.entries.associate {
            val key = it.key
            val value = it.value
            val clonedVal = when (value) {
                is ByteArray -> value.copyOf()
                else -> it.value
            }
            Pair(key, clonedVal)
        })
    }

    override fun <T> get(key: Preferences.Key<T>): T? {
        // A stored ByteArray is returned as a fresh copy. Any other value is returned as stored,
        // with an unchecked cast to T.
        return (this.preferencesMap[key] as? ByteArray)?.copyOf() as T? ?: this.preferencesMap[key] as T?
    }

    fun freeze() {
        this.frozenState.set(true)
    }

    fun <T> removeValue(key: Preferences.Key<T>): T? {
        checkMutable()
        return this.preferencesMap.remove(key) as T?
    }

    fun putAll(preferences: Preferences) {
        checkMutable()
        // Takes the source through asMap. When the source is a MutablePreferences, its byte arrays
        // arrive already copied.
        this.preferencesMap.putAll(preferences.asMap())
    }

    override fun <T> contains(key: Preferences.Key<T>): Boolean {
        return this.preferencesMap.containsKey(key)
    }

    fun <T> set(key: Preferences.Key<T>, value: T) {
        putUnchecked(key, value)
    }

    fun setPair(pair: TypedValue3<*>) {
        // The mutability check runs again inside setPairs, so a frozen instance throws here before
        // any key is written.
        checkMutable()
        setPairs(pair)
    }
}
