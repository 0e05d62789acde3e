/*
 * A request body built from parallel lists of already-encoded names and values. Every public
 * accessor passes a fixed number to dispatch. Dispatch reduces that number by a modulus read at
 * run time, picks a branch, and hands unmatched results to the superclass's dispatchCall. The
 * content type is parsed once in the companion initializer. Branches 1 and 6 go through
 * writeOrCountBytes, either to count bytes or to write them to a sink.
 */
package app.ui

class EncodedParameters(names: List<String>, values: List<String>) : RequestPayload() {
    @JvmField
    val encodedNames: List<String> = ListCopies.toImmutable(names)

    @JvmField
    val encodedValues: List<String> = ListCopies.toImmutable(values)

    companion object {
        @JvmField
        val CONTENT_TYPE: MediaKind

        init {
            val parser = MediaKind.parser
            val s = (KeySource.value() xor 0x5726).toShort()
            val i = KeySource.value()
            // The second short equals i xor 0x24a1, because (~9377 and i) or (~i and 9377) keeps
            // exactly the bits where i and 9377 differ.
            CONTENT_TYPE = parser.parse(TextDecoder.decode("",
                s, ((9377.inv() and i) or (i.inv() and 0x24a1)).toShort()))
        }
    }

    private fun dispatch(i: Int, vararg os: Any?): Any? {
        var o: Any? = null
        // The branch taken depends on this runtime modulus, not on the caller's literal number
        // directly.
        val op = i % (0x866613cd.toInt() xor SlotStore.slot10())
        when (op) {
            1 -> o = writeOrCountBytes(null, true)
            2 -> o = CONTENT_TYPE
            6 -> {
                // The write result is discarded, so this branch leaves o as null.
                writeOrCountBytes(os[0] as ByteSink2?, false)
            }
            7 -> o = size()
            8 -> {
                val index = os[0] as Int
                o = encodedNames[index]
            }
            9 -> {
                val index = os[0] as Int
                o = encodedValues[index]
            }
            10 -> o = UrlCodec.percentDecode(encodedName(os[0] as Int), 0, 0, true, 3, null)
            11 -> o = encodedNames.size
            12 -> o = UrlCodec.percentDecode(encodedValue(os[0] as Int), 0, 0, true, 3, null)
            15 -> {
                // Writes name=value pairs joined by '&'; when counting, returns the byte count instead.
                val sink = os[0] as ByteSink2?
                val countBytes = os[1] as Boolean
                val buffer: WriteBuffer
                if (countBytes) {
                    buffer = WriteBuffer()
                } else {
                    // When writing rather than counting, the sink must be non-null or the !!
                    // throws.
                    buffer = sink!!.buffer()
                }
                val size = encodedNames.size
                var index = 0
                // Values must have at least as many entries as names, or encodedValues[index]
                // throws.
                while (index < size) {
                    if (index > 0) {
                        buffer.writeByte(38)
                    }
                    buffer.writeString(encodedNames[index])
                    buffer.writeByte(61)
                    buffer.writeString(encodedValues[index])
                    // This equals index + 1: for index 2, (2 and 1) is 0 and (2 or 1) is 3, giving
                    // 3.
                    index = (index and 1) + (index or 1)
                }
                val length: Long
                if (countBytes) {
                    length = buffer.size()
                    // For names ["a","b"] and values ["1","2"], the scratch buffer holds a=1&b=2,
                    // so the returned length is 7 and the buffer is then emptied.
                    buffer.clear()
                } else {
                    length = 0L
                }
                o = length
            }
            else -> return super.dispatchCall(op, *os)
        }
        return o
    }

    private fun writeOrCountBytes(sink: ByteSink2?, countBytes: Boolean): Long =
        dispatch(139518, sink, countBytes) as Long

    fun encodedName(index: Int): String = dispatch(438446, index) as String

    fun size(): Int = dispatch(458378) as Int

    override fun writeTo(sink: ByteSink2) {
        dispatch(99651, sink)
    }

    fun encodedValue(index: Int): String = dispatch(445090, index) as String

    @Deprecated(message = "moved to val", replaceWith = ReplaceWith(expression = "size"), level = DeprecationLevel.ERROR)
    fun legacySize(): Int = dispatch(199297) as Int

    override fun contentType(): MediaKind = dispatch(491584) as MediaKind

    override fun contentLength(): Long = dispatch(172719) as Long

    override fun dispatchCall(i: Int, vararg os: Any?): Any? = dispatch(i, *os)

    fun name(index: Int): String = dispatch(451734, index) as String

    fun value(index: Int): String = dispatch(265732, index) as String
}
