/*
 * Builds the text of an argument error from pieces and throws it, so neither function ever
 * returns. throwNamed decodes each fixed piece of the message at run time from a literal and a key
 * drawn from a seed source, then joins those pieces with the offending name and the expected class
 * description. throwMismatch turns a source class into a name and hands off to throwNamed. A null
 * name takes a short path with one lead piece, while a non-null name goes through a message
 * builder with several decoded parts.
 */
package app.ui

/**
 * Throws [InvalidArgumentException] with a message naming the offending value (when known)
 * and the description of the [expected] class.
 */
fun throwNamed(name: String?, expected: ReflectedClass<*>): Nothing {
    // The prefix key is mixed with a fixed constant by bitwise operations and cut to a Short
    // before it reaches the decoder.
    val prefixKey = PrefixSeed.next()
    val prefix = StringDecoder.decode("", ((-3039).inv() and prefixKey or (prefixKey.inv() and 0xbde.inv())).toShort())
    // Both branches below use this: the decoded prefix, the expected class description and a
    // closing quote character.
    val describedExpected = StringBuilder(prefix).append(expected.describe()).append('\'').toString()
    val message: String
    if (name == null) {
        val offsetKey = SeedGenerator.next()
        val offset = ((-4654).inv() and offsetKey or (offsetKey.inv() and 0x122d.inv())).toShort()
        val stepKey = SeedGenerator.next()
        // Each decoded code point is the stored value plus (index * step) xor offset, so the shift
        // differs at every position.
        val step = ((stepKey or 0xffff9fd4.toInt()) and (stepKey.inv() or (-24620).inv())).toShort()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            codes[index] = codec.fromValue((index * step xor offset.toInt()) + codec.toValue(codePoint))
            index++
        }
        val lead = String(codes, 0, index)
        // With no name, the message is the decoded lead, the described expected class and a
        // period.
        message = StringBuilder(lead).append(describedExpected).append('.').toString()
    } else {
        val nameKey = MessageSeed.next()
        val nameOffset = ((-13844).inv() and nameKey or (nameKey.inv() and 0x3613.inv())).toShort()
        val nameShift = (MessageSeed.next() xor 0xfffff5ba.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameIterator = CodePointIterator("")
        var nameIndex = 0
        while (nameIterator.hasNext()) {
            val codePoint = nameIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // (nameOffset and i) + (nameOffset or i) equals nameOffset + i, so each code point is
            // lowered by nameOffset + i + nameShift; with nameOffset 5 and i 2 that is (0 + 7) +
            // nameShift.
            nameCodes[nameIndex] = codec.fromValue(
                codec.toValue(codePoint) - ((nameOffset.toInt() and nameIndex) + (nameOffset.toInt() or nameIndex)) - nameShift
            )
            // The same identity with 1 advances the index by exactly one per code point; the index
            // also serves as the output length.
            nameIndex = (nameIndex and 1) + (nameIndex or 1)
        }
        val nameSuffix = String(nameCodes, 0, nameIndex)

        val expectedKey = DetailSeed.next()
        val expectedOffset = ((-21122).inv() and expectedKey or (expectedKey.inv() and 0x5281.inv())).toShort()
        val expectedCodes = IntArray("".length)
        val expectedIterator = CodePointIterator("")
        var expectedIndex = 0
        while (expectedIterator.hasNext()) {
            val codePoint = expectedIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            val shifted = (expectedOffset.toInt() and expectedIndex) + (expectedOffset.toInt() or expectedIndex)
            // Here shifted equals expectedOffset + index, and the stored value is raised by it
            // rather than lowered.
            expectedCodes[expectedIndex] = codec.fromValue((shifted and value) + (shifted or value))
            var carry = 1
            // The carry loop adds 1 to expectedIndex with only XOR, AND and shift; for index 3 it
            // goes 2 with carry 2, then 0 with carry 4, then 4 with carry 0.
            while (carry != 0) {
                val sum = expectedIndex xor carry
                carry = (expectedIndex and carry) shl 1
                expectedIndex = sum
            }
        }
        val expectedSuffix = String(expectedCodes, 0, expectedIndex)

        val headerKey = LeadSeed.next()
        val headerOffset = (9337.inv() and headerKey or (headerKey.inv() and 0x2479)).toShort()
        val headerCodes = IntArray("".length)
        val headerIterator = CodePointIterator("")
        var headerIndex = 0
        while (headerIterator.hasNext()) {
            val codePoint = headerIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // The two carry loops below add headerOffset to tripled twice, leaving three times
            // headerOffset before it is combined with the index.
            var tripled = headerOffset.toInt()
            var addend = headerOffset.toInt()
            while (addend != 0) {
                val sum = tripled xor addend
                addend = (tripled and addend) shl 1
                tripled = sum
            }
            var thirdAddend = headerOffset.toInt()
            while (thirdAddend != 0) {
                val sum = tripled xor thirdAddend
                thirdAddend = (tripled and thirdAddend) shl 1
                tripled = sum
            }
            headerCodes[headerIndex] = codec.fromValue(value - ((tripled and headerIndex) + (tripled or headerIndex)))
            var carry = 1
            while (carry != 0) {
                val sum = headerIndex xor carry
                carry = (headerIndex and carry) shl 1
                headerIndex = sum
            }
        }
        // The builder starts from the decoded header, the name with its suffix, and the described
        // expected class with its suffix.
        val builder = MessageBuilders.start(String(headerCodes, 0, headerIndex), name, nameSuffix, describedExpected, expectedSuffix)

        val detailOffsetKey = DetailSeed.next()
        val detailOffset = ((-5482).inv() and detailOffsetKey or (detailOffsetKey.inv() and 0x1569.inv())).toShort()
        val detailStepKey = DetailSeed.next()
        val detailStep = ((-21351).inv() and detailStepKey or (detailStepKey.inv() and 0x5366.inv())).toShort()
        val detailCodes = IntArray("".length)
        val detailIterator = CodePointIterator("")
        var detailIndex = 0
        while (detailIterator.hasNext()) {
            val codePoint = detailIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            val product = detailIndex * detailStep
            // (product or offset) and (product.inv() or offset.inv()) equals product xor offset,
            // so each code point is lowered by (index * detailStep) xor detailOffset.
            detailCodes[detailIndex] = codec.fromValue(
                value - ((product or detailOffset.toInt()) and (product.inv() or detailOffset.toInt().inv()))
            )
            var carry = 1
            while (carry != 0) {
                val sum = detailIndex xor carry
                carry = (detailIndex and carry) shl 1
                detailIndex = sum
            }
        }
        val detailPart = String(detailCodes, 0, detailIndex)

        val firstPairKey = DetailSeed.next()
        val secondPairKey = DetailSeed.next()
        MessageAppender.appendParts(
            builder, name, detailPart, name,
            PairKeyDecoder.decode(
                "",
                ((-4536).inv() and firstPairKey or (firstPairKey.inv() and 0x11b7.inv())).toShort(),
                ((-19149).inv() and secondPairKey or (secondPairKey.inv() and 0x4acc.inv())).toShort()
            )
        )
        // After the appended parts, the expected class description is added a second time,
        // followed by a decoded closing piece.
        val withExpected = builder.append(expected.describe())
        val closingKey = MessageSeed.next()
        message = withExpected.append(
            SingleKeyDecoder.decode("", ((-11790).inv() and closingKey or (closingKey.inv() and 0x2e0d.inv())).toShort())
        ).toString()
    }
    throw InvalidArgumentException(message)
}

/**
 * Reports that a value of class [from] was found where [to] was expected.
 */
fun throwMismatch(from: ReflectedClass<*>, to: ReflectedClass<*>): Nothing {
    // describe() may return null, so toString() supplies the name; the name passed on is never
    // null, and throwNamed always takes its builder branch.
    val fromName = from.describe() ?: from.toString()
    throwNamed(fromName, to)
}
