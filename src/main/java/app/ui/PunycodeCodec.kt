/*
 * Converts dot-separated host strings between Unicode and an ASCII-compatible form, one label at a
 * time, using bootstring constants. encode and decode split on '.', run each label through
 * encodeLabel or decodeLabel into a shared Utf8Buffer, and return null as soon as any label fails.
 * Labels that need no conversion are copied as they are. Both directions use adaptBias after each
 * non-basic code point, so the two must stay in step. Arithmetic that could overflow Int is
 * checked, and the label is rejected instead.
 */
package app.ui

object PunycodeCodec {

    const val BASE = 36
    const val TMIN = 1
    const val TMAX = 26
    const val SKEW = 38
    const val DAMP = 700
    const val INITIAL_BIAS = 72
    const val INITIAL_N = 128

    /** Prefix that marks an encoded label. */
    val ACE_PREFIX: String = run {
        val key = StringKeySource.get()
        val key2 = StringKeySource.get()
        StringCipher.decrypt(
            "",
            ((key or 0x4d99) and (key.inv() or 19865.inv())).toShort(),
            (3443.inv() and key2 or (key2.inv() and 0xd73)).toShort()
        )
    }

    val ACE_PREFIX_BYTES: Utf8Bytes = Utf8Bytes.fromString(ACE_PREFIX)

    /**
     * Values 0..25 map to 'a'..'z' and 26..35 map to '0'..'9'. Any other value throws
     * IllegalStateException with the digit appended to the message.
     */
    private fun encodeDigit(digit: Int): Int = when {
        digit < 26 -> digit + 'a'.code
        digit < 36 -> digit - 26 + '0'.code
        else -> {
            // The error message is stored obfuscated and decoded here.
            val seed = MessageKeySource.get()
            val key = ((seed or -0x57f1) and (seed.inv() or (-22513).inv())).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val shifter = CharShifter.forChar(c)
                val offset = shifter.toOffset(c)
                chars[count] = shifter.fromOffset(key + count + offset)
                count++
            }
            throw IllegalStateException(String(chars, 0, count) + digit)
        }
    }

    /** Adapts the bias after each encoded or decoded code point. */
    private fun adaptBias(delta: Int, numPoints: Int, first: Boolean): Int {
        // Example: delta 1000, 2 points, not first gives d = 500 + 250 = 750. That exceeds 455, so
        // d becomes 21 and k becomes 36, giving 36 + 756/59 = 48. First-call damping divides by
        // 700 instead of 2.
        var d = if (first) delta / DAMP else delta / 2
        d += d / numPoints
        var k = 0
        while (d > ((BASE - TMIN) * TMAX) / 2) {
            d /= (BASE - TMIN)
            k += BASE
        }
        return k + (((BASE - TMIN + 1) * d) / (d + SKEW))
    }

    /** Encodes each dot-separated label of [string]; returns null if a label cannot be encoded. */
    fun encode(string: String): String? {
        var pos = 0
        val limit = string.length
        val result = Utf8Buffer()
        while (pos < limit) {
            var dot = string.indexOf('.', pos)
            if (dot == -1) dot = limit
            if (!encodeLabel(string, pos, dot, result)) return null
            // A trailing '.' still gets written, because pos reaches limit only after the dot has
            // been emitted.
            if (dot >= limit) break
            result.writeByte('.'.code)
            pos = dot + 1
        }
        return result.readUtf8()
    }

    private fun encodeLabel(string: String, pos: Int, limit: Int, result: Utf8Buffer): Boolean {
        // Labels without non-ASCII characters are copied unchanged.
        if (!requiresEncode(string, pos, limit)) {
            result.writeUtf8(string, pos, limit)
            return true
        }

        result.write(ACE_PREFIX_BYTES)
        val input = string.toCodePointList(pos, limit)

        // 1. Copy basic (ASCII) code points first.
        var basic = 0
        for (cp in input) {
            if (cp < 0x80) {
                result.writeByte(cp)
                basic++
            }
        }
        // The '-' separator is written only when some ASCII code point was copied.
        if (basic > 0) result.writeByte('-'.code)

        // 2. Insert non-basic code points.
        var n = INITIAL_N
        var delta = 0
        var bias = INITIAL_BIAS
        var handled = basic
        val total = input.size
        while (handled < total) {
            // Smallest code point >= n.
            var m = Int.MAX_VALUE
            for (cp in input) if (cp >= n && cp < m) m = cp
            val increment = (handled + 1) * (m - n)
            // Returning false here makes encode return null for the whole string rather than emit
            // a wrapped delta.
            if (delta > Int.MAX_VALUE - increment) return false
            delta += increment
            n = m
            // Each pass over the input counts smaller code points into delta and emits delta as a
            // variable-length integer at each occurrence of n, so repeated code points are each
            // encoded.
            for (cp in input) {
                if (cp < n) {
                    if (delta == Int.MAX_VALUE) return false
                    delta++
                } else if (cp == n) {
                    var q = delta
                    for (k in BASE until Int.MAX_VALUE step BASE) {
                        // The threshold t is clamped to TMIN..TMAX around bias. With bias 72, k of
                        // 36 or 72 gives 1, and k of 108 gives 26 (108 - 72 = 36, which is at
                        // least 26).
                        val t = when {
                            k <= bias -> TMIN
                            k >= bias + TMAX -> TMAX
                            else -> k - bias
                        }
                        if (q < t) break
                        val digit = t + ((q - t) % (BASE - t))
                        result.writeByte(encodeDigit(digit))
                        q = (q - t) / (BASE - t)
                    }
                    result.writeByte(encodeDigit(q))
                    bias = adaptBias(delta, handled + 1, handled == basic)
                    delta = 0
                    handled++
                }
            }
            // delta and n are advanced past the code point just handled, so the next search starts
            // above it.
            delta++
            n++
        }
        return true
    }

    private fun decodeDigit(c: Char): Int? {
        // Upper- and lower-case letters decode to the same value, so the digit decoding ignores
        // case.
        val v = when (c) {
            in 'a'..'z' -> c - 'a'
            in 'A'..'Z' -> c - 'A'
            in '0'..'9' -> c - '0' + 26
            else -> return null
        }
        return v
    }

    /** Decodes each dot-separated label of [string]; returns null if a label is malformed. */
    fun decode(string: String): String? {
        var pos = 0
        val limit = string.length
        val result = Utf8Buffer()
        while (pos < limit) {
            var dot = string.indexOf('.', pos)
            if (dot == -1) dot = limit
            if (!decodeLabel(string, pos, dot, result)) return null
            if (dot >= limit) break
            result.writeByte('.'.code)
            pos = dot + 1
        }
        return result.readUtf8()
    }

    private fun decodeLabel(string: String, pos: Int, limit: Int, result: Utf8Buffer): Boolean {
        if (!string.startsWith(ACE_PREFIX, pos)) {
            result.writeUtf8(string, pos, limit)
            return true
        }
        // Skip the prefix.
        var index = pos + 4

        val codePoints = ArrayList<Int>()
        // The search runs backward from limit. The check below ignores a dash that lies before the
        // label's payload.
        val dashIndex = string.lastIndexOf('-', limit)
        if (dashIndex >= index) {
            // basic code points before the last '-'
            while (index < dashIndex) {
                val c = string[index++]
                if (!(c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '-')) return false
                codePoints.add(c.code)
            }
            // This step moves past the separating dash itself.
            index++
        }

        var n = INITIAL_N
        var bias = INITIAL_BIAS
        var i = 0
        // Each pass reads one variable-length integer. The loop fails if the label ends before a
        // digit below its threshold.
        while (index < limit) {
            val old = i
            var w = 1
            for (k in BASE until Int.MAX_VALUE step BASE) {
                if (index == limit) return false
                val digit = decodeDigit(string[index++]) ?: return false
                val product = digit * w
                if (i > Int.MAX_VALUE - product) return false
                i += product
                val t = when {
                    k <= bias -> TMIN
                    k >= bias + TMAX -> TMAX
                    else -> k - bias
                }
                if (digit < t) break
                if (w > Int.MAX_VALUE / (BASE - t)) return false
                w *= (BASE - t)
            }
            val numPoints = codePoints.size + 1
            // bias is damped when i was zero at the start of this integer.
            bias = adaptBias(i - old, numPoints, old == 0)
            // i counts insertion positions across rounds. i / numPoints advances the code point n,
            // and i % numPoints is the slot where n is inserted. For example, i = 5 with 2 points
            // adds 2 to n and inserts at index 1.
            val deltaN = i / numPoints
            if (n > Int.MAX_VALUE - deltaN) return false
            n += deltaN
            i %= numPoints
            if (n > Character.MAX_CODE_POINT) return false
            codePoints.add(i, n)
            i++
        }

        for (cp in codePoints) {
            result.writeUtf8CodePoint(cp)
        }
        return true
    }

    private fun requiresEncode(string: String, pos: Int, limit: Int): Boolean {
        var i = pos
        while (i < limit) {
            // Any UTF-16 unit at or above 0x80, surrogates included, forces encoding.
            if (string[i] >= '\u0080') return true
            i++
        }
        return false
    }

    /** Code points of the range; unpaired surrogates become '?'. */
    private fun String.toCodePointList(pos: Int, limit: Int): List<Int> {
        val out = ArrayList<Int>()
        var idx = pos
        while (idx < limit) {
            var cp = this[idx].code
            if (this[idx].isSurrogate()) {
                val next = if (idx + 1 < limit) this[idx + 1] else '\u0000'
                // A pair is combined only when a high surrogate is directly followed by a low one.
                // For example, D83D then DE00 gives 0x10000 + (0x3D shl 10 or 0x200) = 0x1F600.
                if (!Character.isLowSurrogate(this[idx]) && Character.isLowSurrogate(next)) {
                    cp = 0x10000 + ((cp and 0x3ff) shl 10 or (next.code and 0x3ff))
                    idx++
                } else {
                    cp = '?'.code
                }
            }
            out.add(cp)
            idx++
        }
        return out
    }
}
