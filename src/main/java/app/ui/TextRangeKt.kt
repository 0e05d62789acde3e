/*
 * Builds MrzData records from pairs of annotated texts and their changed ranges, adds them to a
 * StateBuffer, and merges two records into one when they continue each other. A merge happens only
 * when both records are valid, the second does not start earlier than the first, the two are close
 * enough in time, neither matches a reserved literal, and both are of the same kind.
 */
package app.ui

const val LIMIT = 100

// True when the text equals either of the two reserved literals.
fun isMarkedInvalid(mrz: MrzData): Boolean {
    val text = mrz.text
    val firstKey = (SeededRandom.seed() xor 0x644f).toShort().toInt()
    val firstCodes = IntArray("".length)
    val firstReader = CodePointReader("")
    var firstLength = 0
    while (firstReader.hasNext()) {
        val codePoint = firstReader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        firstCodes[firstLength] = codec.fromOffset(codec.toOffset(codePoint) - (firstKey + firstKey + firstKey + firstLength))
        firstLength++
    }
    // The second literal is decoded and compared only when the text differs from the first one.
    if (text != String(firstCodes, 0, firstLength)) {
        val secondText = mrz.text
        val secondKey = (KeySeed.seed() xor 0xffffb5b1.toInt()).toShort().toInt()
        val secondStep = (KeySeed.seed() xor 0xffffe8ab.toInt()).toShort().toInt()
        val secondCodes = IntArray("".length)
        val secondReader = CodePointReader("")
        var secondLength = 0
        while (secondReader.hasNext()) {
            val codePoint = secondReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            secondCodes[secondLength] = codec.fromOffset(codec.toOffset(codePoint) - ((secondLength * secondStep) xor secondKey))
            secondLength++
        }
        if (secondText != String(secondCodes, 0, secondLength)) {
            return false
        }
    }
    return true
}

fun mergeMrz(a: MrzData, b: MrzData): MrzData? {
    if (!a.isValid()) {
        return null
    }
    if (!b.isValid()) {
        return null
    }
    if (b.start >= a.start) {
        val start: Long = a.start
        val start2: Long = b.start
        // Records whose start values are TimeoutConfig.value() or more apart are never merged.
        if (start2 - start >= TimeoutConfig.value()) {
            return null
        }
        if (isMarkedInvalid(a) || isMarkedInvalid(b)) {
            return null
        }
        if (a.kind != b.kind) {
            return null
        }
        if (a.kind == ActionType.TEXT) {
            val id: Int = a.id()
            val length: Int = a.text.length
            val id2: Int = b.id()
            // TEXT records merge when b's id equals a's id plus the length of a's text; for
            // example, a at id 3 with text "ab" and b at id 5 give one record at id 3 with the two
            // texts joined.
            if (length + id == id2) {
                return MrzData(a.id(), "", a.text + b.text, a.style, b.extra, a.start)
            }
        }
        if (a.kind == ActionType.SPAN && a.mode == b.mode) {
            val flags: Flags = a.mode
            // Only the START and END modes are merged; any other shared mode returns null.
            if (flags != Flags.START && a.mode != Flags.END) {
                return null
            }
            val id3: Int = a.id()
            val id4: Int = b.id()
            // When b's value ends exactly at a's id (for example, a at id 5 and b at id 4 with a
            // value of length 1), the merged record starts at b's id, with b's value placed before
            // a's.
            if (id3 == b.value.length + id4) {
                return MrzData(b.id(), b.value + a.value, "", a.style, b.extra, a.start)
            }
            // Records with the same id join their values in order, keeping a's id.
            if (a.id() == b.id()) {
                return MrzData(a.id(), a.value + b.value, "", a.style, b.extra, a.start)
            }
            return null
        }
        // TEXT records that are not adjacent end here and return null.
        return null
    }
    return null
}

fun addRange(buffer: StateBuffer, txt: AnnotatedText, hash: AnnotatedText, range: PackedRanges, mergeable: Boolean = true) {
    // More than one range records both full texts at id 0 and marks the record as not mergeable;
    // zero ranges add nothing.
    if (range.size() > 1) {
        buffer.add(MrzData(0, txt.toString(), hash.toString(), txt.paragraphStyle, hash.paragraphStyle, mergeable = false))
    } else if (range.size() == 1) {
        val l: Long = range.first(0)
        val l2: Long = range.last(0)
        // Nothing is recorded when RangeBits.contains is true for both the first and the last
        // packed value. Otherwise the record starts at RangeBits.min of the first value, and each
        // text is clamped by LocationMath.clamp.
        if (!RangeBits.contains(l) || !RangeBits.contains(l2)) {
            buffer.add(MrzData(RangeBits.min(l), LocationMath.clamp(txt, l), LocationMath.clamp(hash, l2), txt.paragraphStyle, hash.paragraphStyle, mergeable = mergeable))
        }
    }
}
