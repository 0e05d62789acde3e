/*
 * Serializes a TripleValue as a three-element structure, handing elements 0, 1 and 2 to the first,
 * second and third visitors. The descriptor is built once, when the instance is constructed, and
 * is shared by every serialize and deserialize call. Decoding reads the elements in fixed order
 * when the decoder allows sequential reading. Otherwise it loops over the element indices the
 * decoder reports, then rejects any element that never appeared.
 */
package app.ui

private class TripleCodec<A, B, C>(
    private val first: PathVisitor<A>,
    private val second: PathVisitor<B>,
    private val third: PathVisitor<C>,
) : PathVisitor<TripleValue<A, B, C>> {
    // the serial name and element names are stored encoded and decoded at runtime
    private val codec = run {
        // The structure's serial name comes from TextCipher, keyed by a value mixed from the seed
        // and a fixed constant and cut to a Short. The structure has no type parameters.
        val seed = SeedDescriptor.value()
        SerialDescriptorBuilder.build(
            TextCipher.decode("", ((seed or 0x56fb) and (seed.inv() or 22267.inv())).toShort()),
            arrayOf(),
        ) {
            // Element 0 is described by first, and its name is decoded with two keys, both taken
            // from SeedElement.
            val firstSeed = SeedElement.value()
            element(
                LabelCipher.decode(
                    "",
                    ((firstSeed or 0xfffff044.toInt()) and (firstSeed.inv() or (-4028).inv())).toShort(),
                    (SeedElement.value() xor 0xffffc3e3.toInt()).toShort(),
                ),
                first.descriptor,
            )

            // Element 1's name is rebuilt code point by code point through GlyphShift ordinals.
            // Because (x and y) + (x or y) equals x + y, each ordinal loses base plus its position
            // and then gains step. For example, ordinal 10 at position 2 with base 3 becomes 10 -
            // 5 + step.
            val base = (SeedLabel.value() xor 0xffffd676.toInt()).toShort().toInt()
            val labelSeed = SeedLabel.value()
            val step = ((labelSeed or 0xffff9350.toInt()) and (labelSeed.inv() or (-27824).inv())).toShort().toInt()
            val points = IntArray("".length)
            val cursor = CodePointCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val shift = GlyphShift.forCodePoint(point)
                val shifted = shift.toOrdinal(point) - ((base and length) + (base or length))
                points[length] = shift.fromOrdinal((shifted and step) + (shifted or step))
                // This adds 1 to length, so it doubles as the next write position and the final
                // string length.
                length = (length and 1) + (length or 1)
            }
            element(String(points, 0, length), second.descriptor)

            val thirdSeed = SeedPrimary.value()
            element(
                NameCipher.decode("", ((thirdSeed or 0x33d1) and (thirdSeed.inv() or 13265.inv())).toShort()),
                third.descriptor,
            )
        }
    }

    /**
     * Returns the same descriptor built at construction.
     */
    override val descriptor get() = codec

    override fun serialize(encoder: ValueEncoder, value: TripleValue<A, B, C>) {
        // Elements are written in index order, and the indices must match the order in which the
        // descriptor declared them.
        val structure = encoder.beginStructure(codec)
        structure.encodeSerializableElement(codec, 0, first, value.first)
        structure.encodeSerializableElement(codec, 1, second, value.second)
        structure.encodeSerializableElement(codec, 2, third, value.third)
        structure.endStructure(codec)
    }

    override fun deserialize(decoder: Decoder3): TripleValue<A, B, C> {
        val dec = decoder.beginStructure(descriptor)
        // In sequential mode the decoder supplies all three elements in order without reporting
        // indices.
        if (dec.decodeSequentially()) return dec.readThird()
        return dec.readCodec()
    }

    private fun ElementDecoder.readThird() = TripleValue(
        decodeWithDefaults(codec, 0, first),
        decodeWithDefaults(codec, 1, second),
        decodeWithDefaults(codec, 2, third),
    ).also { endStructure(codec) }

    private fun ElementDecoder.readCodec(): TripleValue<A, B, C> {
        // The sentinel tells an element that never arrived apart from one that decoded to null.
        var a: Any? = EmptySentinel.value
        var b: Any? = EmptySentinel.value
        var c: Any? = EmptySentinel.value

        // The loop stops on -1, the end of the structure. If an index repeats, the later value
        // replaces the earlier one.
        while (true) when (val i = decodeElementIndex(codec)) {
            -1 -> break
            0 -> a = decodeWithDefaults(codec, 0, first)
            1 -> b = decodeWithDefaults(codec, 1, second)
            2 -> c = decodeWithDefaults(codec, 2, third)
            else -> {
                // For any other index, a message is rebuilt with a per-character offset of base
                // xor (position times step). That offset is added to each ordinal, and the bad
                // index is appended through MessageText.withNumber.
                val base = (SeedDescriptor.value() xor 0x1e09).toShort().toInt()
                val indexSeed = SeedDescriptor.value()
                val step = ((25515.inv() and indexSeed) or (indexSeed.inv() and 0x63ab)).toShort().toInt()
                val points = IntArray("".length)
                val cursor = CodePointCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val shift = GlyphShift.forCodePoint(point)
                    val ordinal = shift.toOrdinal(point)
                    val product = length * step
                    val mixed = (base.inv() and product) or (product.inv() and base)
                    points[length] = shift.fromOrdinal((mixed and ordinal) + (mixed or ordinal))
                    length = (length and 1) + (length or 1)
                }
                throw InvalidArgumentException(MessageText.withNumber(String(points, 0, length), i))
            }
        }
        // The structure is closed before the missing-element checks, so those errors arrive after
        // endStructure has run.
        endStructure(codec)

        if (a === EmptySentinel.value) {
            // Each ordinal here loses three times base plus its position. For example, with base 2
            // at position 1, it loses 7.
            val base = (SeedDescriptor.value() xor 0x5378).toShort().toInt()
            val points = IntArray("".length)
            val cursor = CodePointCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val shift = GlyphShift.forCodePoint(point)
                val ordinal = shift.toOrdinal(point)
                val doubled = (base and base) + (base or base)
                val tripled = (doubled and base) + (doubled or base)
                points[length] = shift.fromOrdinal(ordinal - ((tripled and length) + (tripled or length)))
                // This carry loop adds 1 to length using only xor, and, and shift.
                var carry = 1
                while (carry != 0) {
                    val sum = length xor carry
                    carry = (length and carry) shl 1
                    length = sum
                }
            }
            throw InvalidArgumentException(String(points, 0, length))
        }
        // A missing element 1 fails with a MessageCipher text keyed from SeedMessage.
        if (b === EmptySentinel.value) {
            throw InvalidArgumentException(
                MessageCipher.decode("", (SeedMessage.value() xor 0xffffb87e.toInt()).toShort()),
            )
        }
        // A missing element 2 fails with a message decoded from two keys, both derived from
        // SeedElement.
        if (c === EmptySentinel.value) {
            val keySeed = SeedElement.value()
            val maskSeed = SeedElement.value()
            throw InvalidArgumentException(
                TextCipher.decodeDual(
                    "",
                    ((keySeed or 0xffffcc68.toInt()) and (keySeed.inv() or (-13208).inv())).toShort(),
                    ((maskSeed or 0xffffe4fb.toInt()) and (maskSeed.inv() or (-6917).inv())).toShort(),
                ),
            )
        }
        // These casts are unchecked, so a decoded null reaches the TripleValue unchanged.
        return TripleValue(a as A, b as B, c as C)
    }
}
