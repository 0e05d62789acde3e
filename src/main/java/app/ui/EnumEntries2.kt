/*
 * Serializes an enum as its position in `entries` and reads it back by index through a descriptor
 * that is built only on first use. `serialize` finds the value's index and hands it to the
 * encoder, and `deserialize` reads an index and maps it back to a constant. A value or index that
 * does not match a constant throws SerializationException. The message is built from the offending
 * value, the serial name and the entries, joined with text decoded in place. Because the
 * descriptor is lazy, a descriptor set by the secondary constructor after the primary one has run
 * is still the one used.
 */
package app.ui

class EnumEntries2<T : Enum<T>>(name: String, val entries: Array<T>) : KSerializer<T> {

    override val descriptor: SerialDescriptor
        get() {
            return this.lazyDescriptor.value
        }

    /**
     * Stays null unless the secondary constructor is used, and is read only once, when the lazy
     * descriptor is first evaluated.
     */
    private var overriddenDescriptor: SerialDescriptor? = null

    /**
     * Evaluated once, on the first read of `descriptor`; changing `overriddenDescriptor` after
     * that has no effect.
     */
    private val lazyDescriptor = lazy { lookup(name) }

    constructor(name: String, entries: Array<T>, descriptor: SerialDescriptor) : this(name, entries) {
        overriddenDescriptor = descriptor
    }

    // Builds a descriptor with one element per enum constant
    private fun lookupEntry(s: String): SerialDescriptor {
        // Names are added in declaration order, so element i of the descriptor matches
        // `entries[i]`.
        return EnumDescriptor(s, entries.size).apply { this@EnumEntries2.entries.forEach { addElement(it.name) } }
    }

    // Prefers the descriptor passed to the secondary constructor
    private fun lookup(s: String): SerialDescriptor {
        var value: SerialDescriptor? = overriddenDescriptor
        if (value == null) {
            // Falls back to a descriptor built from the name given to the primary constructor.
            value = lookupEntry(s)
        }
        return value
    }

    override fun deserialize(decoder: Input): T {
        val i = decoder.decodeEnumIndex(descriptor)
        // Only indices from 0 to size-1 are accepted; with three entries, 3 or -1 go to the error
        // branch.
        return if (i in this.entries.indices) {
            val tArr = this.entries[i]
            tArr
        } else {
            val builder = StringBuilder().append(i)
            // The key is a seed XORed with a constant and cut to Short; `(s and i1) + (s or i1)`
            // equals s + i1, so each code point is shifted down by key plus position (s=5, i1=3
            // gives 1+7=8).
            val s = (SeededRandom.current() xor 0xfffffb8f.toInt()).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var i1 = 0
            while (cursor.hasNext()) {
                val i2 = cursor.nextCodePoint()
                val cInt = CharDecoder.lookup(i2)
                chars[i1] = cInt.toChar(cInt.codeOf(i2) - ((s.toInt() and i1) + (s.toInt() or i1)))
                i1++
            }
            val substring = builder.append(String(chars, 0, i1)).append(descriptor.serialName)
            val s2 = PcgRandom.current()
            val s3 =
                ((s2 or 0xfffffb32.toInt()) and (s2.inv() or (-1230).inv())).toShort()
            val chars3 = IntArray("".length)
            val cursor1 = StringCursor("")
            var i3 = 0
            while (cursor1.hasNext()) {
                val i4 = cursor1.nextCodePoint()
                val cInt1 = CharDecoder.lookup(i4)
                var cInt2 = cInt1.codeOf(i4)
                val i5 = s3.toInt() or i3
                // i6 is s3 XOR i3, built with the same and/or identity.
                var i6 = i5 and (s3.toInt().inv() or i3.inv())
                // Adds cInt2 to i6 by carry propagation: the XOR holds the sum without carries,
                // and the shifted AND holds the carries, until none remain (5+3: 6 and 2, then 4
                // and 4, then 8 and 0).
                while (cInt2 != 0) {
                    val i7 = i6 xor cInt2
                    cInt2 = (i6 and cInt2) shl 1
                    i6 = i7
                }
                chars3[i3] = cInt1.toChar(i6)
                i3++
            }
            // The message ends with the number of constants, after the index and the serial name.
            val substring1 = substring.append(String(chars3, 0, i3)).append(this.entries.size).toString()
            throw SerializationException(substring1)
        }
    }

    override fun serialize(encoder: ValueEncoder, value: T) {
        // Returns -1 when the value is not among `entries`, for example when `entries` lists only
        // some of the enum's constants.
        val index = this.entries.indexOf(value)
        if (index != -1) {
            encoder.encodeEnumElement(descriptor, index)
            return
        } else {
            val builder = StringBuilder().append(value)
            val i = SlotStore.slot1()
            val s = ((i or 0x73c9) and (i.inv() or 29641.inv())).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var i1 = 0
            while (cursor.hasNext()) {
                val i2 = cursor.nextCodePoint()
                val cInt = CharDecoder.lookup(i2)
                val i3 = cInt.codeOf(i2)
                val s1 = KeyTable.keys[i1 % KeyTable.keys.size]
                // cInt2 equals s + i1; the code point is lowered by a KeyTable entry, chosen
                // cyclically by position, XORed with cInt2.
                val cInt2 = (s.toInt() and i1) + (s.toInt() or i1)
                chars[i1++] = cInt.toChar(
                    i3 - ((s1.toInt() or cInt2) and (s1.toInt()
                        .inv() or cInt2.inv()))
                )
            }
            val substring = builder.append(String(chars, 0, i1)).append(descriptor.serialName)
            val s4 = (SeedSource3.current() xor 0xffffe2ea.toInt()).toShort()
            val i4 = SeedSource3.current()
            val s5 = (((-29014).inv() and i4) or (i4.inv() and 0x7155.inv())).toShort()
            val chars4 = IntArray("".length)
            val cursor2 = StringCursor("")
            var i5 = 0
            while (cursor2.hasNext()) {
                val i6 = cursor2.nextCodePoint()
                val cInt3 = CharDecoder.lookup(i6)
                var i7 = cInt3.codeOf(i6)
                var i8 = s4.toInt()
                var i9 = i5
                // The first carry loop adds the position i5 to s4, and the second adds the code
                // point; s5 is subtracted afterwards.
                while (i9 != 0) {
                    val i10 = i8 xor i9
                    i9 = (i8 and i9) shl 1
                    i8 = i10
                }
                while (i7 != 0) {
                    val i10 = i8 xor i7
                    i7 = (i8 and i7) shl 1
                    i8 = i10
                }
                chars4[i5] = cInt3.toChar(i8 - s5)
                i5++
            }
            val substring1 = substring
                .append(String(chars4, 0, i5))
                .append(this.entries.contentToString())
                .toString()
            throw SerializationException(substring1)
        }
    }

    override fun toString(): String {
        val i1 = PcgRandom.current()
        val s = (((-30626).inv() and i1) or (i1.inv() and 0x77a1.inv())).toShort()
        val s1 = (PcgRandom.current() xor 0xffff85dd.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var i2 = 0
        while (cursor.hasNext()) {
            val i3 = cursor.nextCodePoint()
            val cInt = CharDecoder.lookup(i3)
            val i4 = cInt.codeOf(i3)
            val s2 = KeyTable.keys[i2 % KeyTable.keys.size]
            // `(s and s) + (s or s)` is 2s, and the step s1 is added per position before the
            // result is XORed with the cycled key and added to the code point.
            val i5 = (s.toInt() and s.toInt()) + (s.toInt() or s.toInt()) + i2 * s1
            chars[i2] = cInt.toChar(((i5.inv() and s2.toInt()) or (s2.toInt().inv() and i5)) + i4)
            i2++
        }
        val s3 = String(chars, 0, i2)
        // Reading `descriptor` here can trigger the lazy descriptor build on its first call.
        return StringBuilder(s3).append(descriptor.serialName).append('>').toString()
    }
}
