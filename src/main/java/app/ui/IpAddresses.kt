/*
 * Parses, validates and formats host names and IP address literals, routing every public function
 * through dispatch, which picks a branch from the remainder of a fixed code. normalizeHost is the
 * main entry point. Address literals go through parseAddressBytes (which can call
 * parseIpv4Octets), then toIpBytes, then formatIpv6 or formatIpv4. Other names go through
 * toAsciiHost, hasIllegalCharacters and hasInvalidLabelLengths. The one field, regex, is built
 * once in init and read only by matchesPattern, while every other branch works on its arguments
 * alone.
 */
package app.ui

/**
 * Host name and IP address parsing, validation and formatting.
 */
internal object IpAddresses {

    /** Pattern checked by [matchesPattern]. */
    @JvmField
    val regex: Regex

    /**
     * Runs once when the object is first used, so regex is ready before any dispatch call; the
     * pattern text is assembled code by code from EncodedReader output combined with KeyState and
     * StringTable.keys, cycling through the key table by index.
     */
    init {
        val key = (KeyState.value() xor 0x700f).toShort()
        val codes = IntArray("".length)
        val reader = EncodedReader("")
        var i = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forCode(code)
            val value = codec.toValue(code)
            val mask = StringTable.keys[i % StringTable.keys.size]
            codes[i] = codec.fromValue((mask.toInt() xor (key + key + i)) + value)
            i++
        }
        // String(codes, 0, i) uses only the i codes the reader actually produced.
        regex = Regex(String(codes, 0, i))
    }

    // ---- Byte-array dispatch ------------------------------------------

    fun toIpBytes(bytes: ByteArray): ByteArray = dispatch(152792, bytes) as ByteArray

    /**
     * Expects a 16-byte address, because the formatting branch reads bytes in pairs up to index
     * 15.
     */
    fun formatIpv6(bytes: ByteArray): String = dispatch(152799, bytes) as String

    fun formatIpv4(bytes: ByteArray): String = dispatch(445090, bytes) as String

    fun isIpv4Mapped(bytes: ByteArray): Boolean = dispatch(219230, bytes) as Boolean

    // ---- String dispatch ----------------------------------------------

    fun hasInvalidLabelLengths(host: String): Boolean = dispatch(219224, host) as Boolean

    /**
     * Returns null when any code point cannot be mapped or the result does not decode cleanly.
     */
    fun toAsciiHost(host: String): String? = dispatch(418517, host) as String?

    fun hasIllegalCharacters(str: String): Boolean = dispatch(13290, str) as Boolean

    /**
     * Regex.matches requires the whole host to fit the pattern, not just a substring.
     */
    fun matchesPattern(host: String): Boolean = dispatch(391939, host) as Boolean

    /**
     * Returns the canonical host text, or null when the input is neither a parseable address
     * literal nor an acceptable domain name.
     */
    fun normalizeHost(raw: String): String? = dispatch(378663, raw) as String?

    // ---- Low-level parsers (String-based range) -----------------------

    fun parseAddressBytes(input: String, pos: Int, limit: Int): ByteArray? =
        dispatch(79723, input, pos, limit) as ByteArray?

    fun parseIpv4Octets(
        input: String,
        pos: Int,
        limit: Int,
        result: ByteArray,
        offset: Int
    ): Boolean = dispatch(
        504874,
        input,
        pos,
        limit,
        result,
        offset
    ) as Boolean

    // Dispatch --------------------------------------------------------

    /** Runs the operation selected by the remainder of [code]. */
    fun dispatch(code: Int, vararg args: Any?): Any? {
        // The remainder of code modulo a seed-derived value chooses the branch, and a remainder
        // with no branch yields null; branches written with return leave dispatch directly with
        // that value.
        return when (code % (0x866613cd.toInt() xor VMState.seed())) {
            // ---- matchesPattern ----
            2 -> {
                regex.matches(args[0] as String)
            }

            // ---- toIpBytes ----
            3 -> {
                val address = args[0] as ByteArray
                // Mapped IPv6 addresses are cut to their last four bytes, so ::ffff:c0a8:1 gives
                // 192, 168, 0, 1; any other array is returned unchanged.
                return if (isIpv4Mapped(address)) {
                    address.sliceArray(12 until 16)
                } else address
            }

            // ---- hasIllegalCharacters ----
            4 -> {
                val str = args[0] as String
                var i = 0
                var result = false
                while (i < str.length) {
                    val c = str[i]
                    // A char below 0x20, or at 0x7f and above, is illegal at once; a printable
                    // ASCII char is illegal only when it appears in the character set decoded on
                    // the next lines. The scan stops at the first illegal char, and an empty
                    // string gives false.
                    if (c > '\u001f' && c < '\u007f') {
                        val key1 = (KeyState.value() xor 0x4b4f).toShort()
                        val key2 = KeyState.value()
                        if (StringShifter.decode("", key1, (key2 xor 0x6720).toShort()).indexOf(c) == -1) {
                            i++
                            continue
                        }
                    }
                    result = true
                    break
                }
                result
            }

            // ---- hasInvalidLabelLengths ----
            5 -> {
                // Returns false when the name is acceptable: total length 1..253, every
                // dot-separated label 1..63 chars, one trailing dot allowed. Anything else,
                // including an empty string or two dots in a row, leaves result true.
                val str = args[0] as String
                val length = str.length
                var result = true
                if (length in 1..253) {
                    var i = 0
                    while (true) {
                        val dot = str.indexOf('.', i)
                        // A label runs to the next dot, or to the end when no dot is left; "ab.c"
                        // gives lengths 2 and then 1.
                        val newLabel = if (dot == -1) str.length - i else dot - i
                        if (newLabel !in 1..63) break
                        // Reaching the last label, or a dot that ends the string, means every
                        // label has passed.
                        if (dot == -1 || dot == str.length - 1) {
                            result = false
                            break
                        }
                        i = dot + 1
                    }
                }
                result
            }

            // ---- parseIpv4Octets ----
            6 -> {
                // Reads decimal octets from input[pos until limit] into outBytes starting at
                // outOffset, returning true only when exactly four were written.
                val input = args[0] as String
                var pos = args[1] as Int
                val limit = args[2] as Int
                val outBytes = args[3] as ByteArray
                val outOffset = args[4] as Int
                var b = outOffset
                while (pos < limit) {
                    // A fifth octet fails here, before anything is written past outOffset + 3.
                    if (b == outBytes.size) return false
                    // Every octet after the first must be preceded by a dot.
                    if (b != outOffset) {
                        if (input[pos] != '.') return false
                        pos++
                    }
                    var value = 0
                    val start = pos
                    while (pos < limit) {
                        val c = input[pos]
                        if (c < '0' || c > '9') break
                        // A leading zero followed by more digits is refused, so "01" and "00" fail
                        // while "0" passes.
                        if (value == 0 && start != pos) return false
                        value = value * 10 + c.code - '0'.code
                        // Checked after each digit, so "256" fails as soon as the value exceeds
                        // 255.
                        if (value > 255) return false
                        pos++
                    }
                    val length = pos - start
                    // Empty octets, as in "1..2" or after a trailing dot, fail.
                    if (length == 0) return false
                    outBytes[b] = value.toByte()
                    b++
                }
                b == outOffset + 4
            }

            // ---- parseAddressBytes ----
            7 -> {
                val input = args[0] as String
                var pos = args[1] as Int
                val limit = args[2] as Int
                // Parses input between pos and limit as a 16-byte IPv6 address, two bytes per hex
                // group; null means any syntax error.
                val address = ByteArray(16)
                var b = 0
                // compress is the byte index where the zero gap goes, -1 until the gap marker
                // appears; groupOffset is where the next hex group starts.
                var compress = -1
                var groupOffset = -1
                while (pos < limit) {
                    // More groups than 16 bytes can hold makes the input invalid.
                    if (b == address.size) return null
                    val next = pos + 2
                    if (next <= limit &&
                        input.startsWith(StringRotor.rotate("", (CipherState.value() xor 0x3c22).inv().toShort()), pos)
                    ) {
                        // Only one gap marker is allowed per address.
                        if (compress != -1) return null
                        // b advances over two bytes that stay zero, and compress records the index
                        // after them; a marker that ends the input stops parsing.
                        b += 2
                        compress = b
                        if (next == limit) break
                        groupOffset = next
                    } else {
                        // Every group after the first must be preceded by the separator decoded
                        // here.
                        if (b != 0) {
                            val key1 = (VMState.seed() xor 0x5860).toShort()
                            val key2 = (VMState.seed() xor 0x6d42).toShort()
                            val codes = IntArray("".length)
                            val reader = EncodedReader("")
                            var n = 0
                            while (reader.hasNext()) {
                                val code = reader.next()
                                val codec = CharCodec.forCode(code)
                                val value = codec.toValue(code)
                                val mixed = key1.toInt() xor (n * key2)
                                codes[n] = codec.fromValue(mixed + value)
                                n++
                            }
                            if (!input.startsWith(String(codes, 0, n), pos)) {
                                val key3 = (MaskState.value() xor 0x698e).toShort()
                                val key4 = MaskState.value()
                                // Without that separator, the rest may be IPv4 octets: the current
                                // group is re-read from groupOffset and written over the last two
                                // bytes and the next two, which ends the address; otherwise the
                                // input is rejected.
                                if (input.startsWith(StringRotor.rotatePair("", key3, (key4 xor 0x769f).toShort()), pos) &&
                                    parseIpv4Octets(input, groupOffset, limit, address, b - 2)
                                ) {
                                    b += 2
                                    break
                                }
                                return null
                            }
                            pos++
                        }
                        groupOffset = pos
                    }
                    // Hex digits accumulate into val until a non-hex char or limit is reached;
                    // "fe80" gives 0xfe80.
                    var `val` = 0
                    pos = groupOffset
                    while (pos < limit) {
                        val hexDigit = parseHexDigit(input[pos])
                        if (hexDigit == -1) break
                        `val` = (`val` shl 4) + hexDigit
                        pos++
                    }
                    val groupLength = pos - groupOffset
                    // A group needs 1 to 4 hex digits, so an empty group or "12345" fails.
                    if (groupLength == 0 || groupLength > 4) return null
                    val low = b + 1
                    // The high byte is stored first, so 0xfe80 becomes 0xfe, 0x80.
                    address[b] = ((`val` ushr 8) and 0xff).toByte()
                    b += 2
                    address[low] = (`val` and 0xff).toByte()
                }
                // A full 16 bytes needs no gap; fewer bytes without a marker are too short.
                if (b == address.size) return address
                if (compress == -1) return null
                // Shift bytes to end, zeroing out the compression gap.
                address.copyInto(address, address.size - (b - compress), compress, b)
                // Given one group, the marker and one group, b = 6 and compress = 4; bytes 4..5
                // move to 14..15, and bytes 4..13 become zero.
                address.fill(0.toByte(), compress, address.size - b + compress)
                address
            }

            // ---- toAsciiHost ----
            8 -> {
                val host = args[0] as String
                // Mapped text collects in outputBuilder one code point at a time; if
                // mappingTable.map returns false for any code point, the host is rejected with
                // null.
                val decomposed = Buffer().writeUtf8(host)
                val outputBuilder = Buffer()
                while (true) {
                    if (decomposed.exhausted()) {
                        // Once the input is exhausted, the mapped text is normalized and written
                        // back into decomposed so it can be read whole.
                        decomposed.writeUtf8(normalize(outputBuilder.readUtf8()))
                        val hostCodec = HostCodec
                        val decoded = hostCodec.decode(decomposed.readUtf8())
                        // The result is encoded by HostCodec only when decoding succeeds and
                        // normalize leaves the decoded text unchanged; otherwise the loop exits to
                        // null.
                        if (decoded != null && decoded == normalize(decoded)) {
                            return hostCodec.encode(decoded)
                        }
                        break
                    }
                    val codePoint = decomposed.readUtf8CodePoint()
                    if (!mappingTable.map(codePoint, outputBuilder)) break
                }
                null
            }

            // ---- formatIpv4 ----
            9 -> {
                val addr = args[0] as ByteArray
                // Only 4-byte arrays are accepted; any other size throws IllegalArgumentException.
                if (addr.size != 4) {
                    val key = KeyState.value()
                    throw IllegalArgumentException(StringMixer.mix("", (key xor 0x7a75).toShort()))
                }
                // Each byte is masked to 0..255 before printing, so byte -64 prints as 192.
                Buffer()
                    .writeDecimalLong((addr[0] and 0xff).toLong())
                    .writeByte('.'.code)
                    .writeDecimalLong((addr[1] and 0xff).toLong())
                    .writeByte('.'.code)
                    .writeDecimalLong((addr[2] and 0xff).toLong())
                    .writeByte('.'.code)
                    .writeDecimalLong((addr[3] and 0xff).toLong())
                    .readUtf8()
            }

            // ---- formatIpv6 ----
            10 -> {
                val address = args[0] as ByteArray
                // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
                var longestRunOffset = -1
                var longestRunLength = 0
                run {
                    var i = 0
                    while (i < address.size) {
                        var currentRunOffset = i
                        // Advances over consecutive all-zero groups; reading address[i + 1]
                        // assumes a 16-byte address.
                        while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) i += 2
                        val currentRunLength = i - currentRunOffset

                        // Find longest run of 0s. Ties are resolved in favor of the first run.
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            // Only runs of at least two zero groups (4 bytes) qualify, and only a
                            // strictly longer run replaces the best, so the first of equal runs
                            // wins.
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }
                        // Steps past the nonzero group that ended the run, or past the end.
                        i += 2
                    }
                }

                // Emit each 2-byte group in hex, divided by ':'.
                Buffer().apply {
                    var i = 0
                    while (i < address.size) {
                        // At the best run one ':' is written, and the next group's own ':'
                        // completes the pair; 2001:db8:0:0:0:0:0:1 becomes 2001:db8::1.
                        if (i == longestRunOffset) {
                            writeByte(':'.code)
                            i += longestRunLength // Skip the compressed range.
                            // A run that reaches the end has no following group, so the second ':'
                            // is written here, as in 1::.
                            if (i == 16) writeByte(':'.code)
                            continue
                        }

                        if (i > 0) writeByte(':'.code)
                        // Two bytes form one 16-bit group printed in hex without leading zeros;
                        // 0x0d, 0xb8 prints db8.
                        val group = ((address[i] and 0xff) shl 8) or (address[i + 1] and 0xff)
                        writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                }.readUtf8()
            }

            // ---- isIpv4Mapped ----
            11 -> {
                val address = args[0] as ByteArray
                // True only for 16 bytes whose first ten are zero and whose next two are 0xff,
                // which is the IPv4-mapped form.
                return address.size == 16 &&
                        (0 until 10).all { address[it].toInt() == 0 } &&
                        address[10].toInt() == 0xff.toByte().toInt() &&
                        address[11].toInt() == 0xff.toByte().toInt()
            }

            // ---- normalizeHost ----
            12 -> {
                val host = args[0] as String
                // Hosts containing the marker unmasked here are handled as IP literals; all others
                // are handled as domain names.
                if (host.contains(StringTable.unmask("", (SaltState.value() xor 0xffffec88.toInt()).toShort()))) {
                    val key1 = (ShiftState.value() xor 0xfffff404.toInt()).toShort()
                    val key2 = ShiftState.value()
                    val inetAddressByName: ByteArray? =
                        if (host.startsWith(StringWeaver.unweave("", key1, (key2 xor 0xffffe9bd.toInt()).toShort()))) {
                            val key3 = (SeedState.value() xor 0xfffff4e0.toInt()).toShort()
                            val key4 = SeedState.value()
                            val key5 = (key4 xor 0xffff8af4.toInt()).toShort()
                            val codes = IntArray("".length)
                            val reader = EncodedReader("")
                            var n = 0
                            while (reader.hasNext()) {
                                val code = reader.next()
                                val codec = CharCodec.forCode(code)
                                codes[n] = codec.fromValue(codec.toValue(code) - (key3 + n) + key5)
                                n++
                            }
                            // When the host starts and ends with the markers checked here, the
                            // first and last characters are dropped before parsing.
                            if (host.endsWith(String(codes, 0, n))) {
                                parseAddressBytes(host, 1, host.length - 1)
                            } else {
                                parseAddressBytes(host, 0, host.length)
                            }
                        } else {
                            parseAddressBytes(host, 0, host.length)
                        }
                    if (inetAddressByName != null) {
                        // Mapped addresses come back as 4 bytes, so ::ffff:7f00:1 is formatted as
                        // 127.0.0.1.
                        val address = toIpBytes(inetAddressByName)
                        if (address.size == 16) return formatIpv6(address)
                        // parseAddressBytes yields 16 bytes and toIpBytes yields 16 or 4, so this
                        // throw only covers a size those calls do not return.
                        if (address.size != 4) {
                            val key = MaskState.value()
                            throw AssertionError(
                                "${StringTable.unscramble("", (key xor 0x25fa).toShort())}$host'"
                            )
                        }
                        return formatIpv4(address)
                    }
                    // Literals that fail to parse give null.
                    null
                } else {
                    val ascii = toAsciiHost(host)
                    // A domain name is kept only if it converts to a nonempty ASCII form with no
                    // illegal characters and acceptable label lengths.
                    if (ascii != null && ascii.length != 0 && !hasIllegalCharacters(ascii) && !hasInvalidLabelLengths(ascii)) {
                        ascii
                    } else {
                        null
                    }
                }
            }

            else -> null
        }
    }
}
