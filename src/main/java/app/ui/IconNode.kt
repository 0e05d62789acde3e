/*
 * Describes an icon element by six values and keeps them in an IconState it owns. createState
 * makes a new state from the current values, and bind pushes the same values into an existing
 * state. apply writes a name, the filled flag and labelled text entries for the other values onto
 * an AnimationTarget. equals and hashCode compare the five data values by equality but the
 * callback by identity, so two nodes holding equal but distinct lambdas differ.
 */
package app.ui

internal class IconNode(
    val austroTypedAbstraction2: ChunkSource?,
    val indentIterator: RecordResolver?,
    val filled: Boolean,
    val bigLetter: String?,
    val sarcoglycanStringIterator: ValueKind2?,
    val callback: Function0<Unit>
) : AbstractKeyedHolder<IconState>() {
    /**
     * The trailing null fills the state's seventh constructor slot; the other six keep the same
     * order that bind uses.
     */
    override fun createState(): IconState = IconState(
        austroTypedAbstraction2,
        indentIterator,
        filled,
        bigLetter,
        sarcoglycanStringIterator,
        callback,
        null
    )

    /**
     * Updates the existing state in place instead of recreating it, so the argument order must
     * match createState.
     */
    override fun bind(state: IconState) {
        state.update(
            austroTypedAbstraction2,
            indentIterator,
            filled,
            bigLetter,
            sarcoglycanStringIterator,
            callback,
        )
    }

    override fun apply(pojoTypeAdapter4: AnimationTarget) {
        pojoTypeAdapter4.setName(RuntimeChecks.decodeString("", (Seeds.nextSeed() xor 0x8cd).toShort(), (Seeds.nextSeed() xor 0x305f).toShort()))
        // putBoolean receives the filled flag together with a canvas and a label, and the object
        // it returns then gets a text entry paired with callback.
        PropertyHelpers.putBoolean(
            filled,
            pojoTypeAdapter4.openCanvas(),
            ZipEntryVerifier.loadStaticString("", (KeySource.nextKey() xor 0x3846).toShort()),
            pojoTypeAdapter4
        ).setText(
            run {
                // The key is cut to a short, so it lies within -32768..32767. Each code point is
                // lowered by three times the key plus its index; for example, key 4 at index 2
                // subtracts 14. codes is sized by char length, and only its first index slots are
                // passed to String.
                val key = (RandomSource2.nextValue() xor 0xfffffcf9.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + key + key + index))
                    index++
                }
                String(codes, 0, index)
            },
            callback
        )
        pojoTypeAdapter4.openCanvas().setText(
            run {
                val mask = (RandomSource2.nextValue() xor 0xffffcf8c.toInt()).toShort().toInt()
                val step = (RandomSource2.nextValue() xor 0xffffb2ef.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // The amount subtracted is (index * step) xor mask; with step 5 and mask 2,
                    // index 3 gives 15 xor 2 = 13.
                    codes[index] = codec.encode(codec.decode(codePoint) - ((index * step) xor mask))
                    index++
                }
                String(codes, 0, index)
            },
            bigLetter
        )
        pojoTypeAdapter4.openCanvas().setText(
            run {
                val offset = (MaskSource.nextMask() xor 0xfffff4fe.toInt()).toShort().toInt()
                val shift = (MaskSource.nextMask() xor 0xffffbae7.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Subtracts offset plus index, then adds shift; with offset 7, shift 2 and
                    // index 1, the net change is -6.
                    codes[index] = codec.encode(codec.decode(codePoint) - (offset + index) + shift)
                    index++
                }
                String(codes, 0, index)
            },
            sarcoglycanStringIterator
        )
        pojoTypeAdapter4.openCanvas().setText(
            run {
                val key = (SaltSource.nextSalt() xor 0xffffcf6b.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Lowers each code point by key plus its position; for example, key 9 at index
                    // 4 subtracts 13.
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + index))
                    index++
                }
                String(codes, 0, index)
            },
            austroTypedAbstraction2
        )
        pojoTypeAdapter4.openCanvas().setText(
            run {
                val key = (SaltSource.nextSalt() xor 0xffffe6a6.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Unlike the other loops, this one adds rather than subtracts: key 6 at index
                    // 3 adds 6 xor 3 = 5.
                    codes[index] = codec.encode((key xor index) + codec.decode(codePoint))
                    index++
                }
                String(codes, 0, index)
            },
            indentIterator
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // The class comparison is exact, so a subclass instance never equals an IconNode.
        if (IconNode::class.java != other.javaClass) return false
        other as IconNode
        if (this.austroTypedAbstraction2 != other.austroTypedAbstraction2) return false
        if (this.indentIterator != other.indentIterator) return false
        if (this.filled != other.filled) return false
        if (this.bigLetter != other.bigLetter) return false
        if (this.sarcoglycanStringIterator != other.sarcoglycanStringIterator) return false
        // This is an identity check: a lambda recreated with the same body still makes the nodes
        // unequal.
        if (this.callback !== other.callback) return false
        return true
    }

    override fun hashCode(): Int {
        // A running 31-multiplier hash in field order; nulls count as 0, and the callback's hash
        // is added last without a further multiply.
        var result = (austroTypedAbstraction2?.hashCode() ?: 0) * 31
        result = (result + (indentIterator?.hashCode() ?: 0)) * 31
        result = PropertyHelpers.hashBoolean(filled, result, 31)
        result = (result + (bigLetter?.hashCode() ?: 0)) * 31
        result = (result + (sarcoglycanStringIterator?.hashCode() ?: 0)) * 31
        return callback.hashCode() + result
    }
}
