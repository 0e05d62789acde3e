/*
 * Float serializer whose public methods all funnel into one private handle switch keyed by an
 * integer id. Each method passes a fixed id with its arguments, and handle reduces that id modulo
 * a value derived from DefaultIds.slot1() to pick a branch that decodes a float, encodes one,
 * returns the shared descriptor, or calls serializeFloat or deserializeFloat. The companion builds
 * that descriptor once, at class load, as a TypeReference that pairs a serial name with
 * Defaults11Holder.INSTANCE.
 */
package app.ui

class DefaultSerializer : KSerializer {

    // Routes every operation through an id-based switch
    private fun handle(id: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor is computed from DefaultIds.slot1() at run time, so the branch an id selects
        // depends on that value; a remainder that matches no case returns null.
        when (id % (0x866613cd.toInt() xor DefaultIds.slot1())) {
            1 -> result = (args[0] as Decoder).decodeFloat()
            // Encoding produces no value, so handle returns null for this branch.
            2 -> (args[0] as DefaultSerializerProvider).encodeFloat(args[1] as Float)
            4681 -> result = DefaultSerializer.descriptor
            5285 -> serializeFloat(args[0] as DefaultSerializerProvider, (args[1] as Number).toFloat())
            5995 -> result = deserializeFloat(args[0] as Decoder)
            else -> return null
        }
        return result
    }

    fun serializeFloat(encoder: DefaultSerializerProvider, value: Float) {
        handle(112933, encoder, value)
    }

    fun deserializeFloat(decoder: Decoder): Float? {
        return handle(199291, decoder) as Float?
    }

    override fun getDescriptor(): SerialDescriptor? {
        return handle(144184) as SerialDescriptor?
    }

    override fun serialize(encoder: DefaultSerializerProvider, value: Any?) {
        handle(410508, encoder, value)
    }

    /**
     * Lets callers reach any handle branch directly with their own id and arguments.
     */
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return handle(id, *args)
    }

    override fun deserialize(decoder: Decoder): Any? {
        return handle(79068, decoder)
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultSerializer()

        @JvmField
        val descriptor: SerialDescriptor

        init {
            // Decode the serial name
            val seed = SeedIds.slot1()
            // Key built from SeedIds.slot1() and two fixed masks, truncated to a Short before use.
            val key = ((seed or 0xffff827a.toInt()) and (seed.inv() or (-32134).inv())).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val entry = CharEntry.of(codePoint)
                val code = entry.codeOf(codePoint)
                // The loop below adds carry into sum using only xor and a shifted and; with both
                // starting at key it ends with twice key, e.g. key 3 gives sum 0 and carry 6, then
                // sum 6 and carry 0.
                var sum = key.toInt()
                var carry = key.toInt()
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                // Each output character is the input code minus twice the key and minus its
                // position.
                codes[count] = entry.charOf(code - (sum + count))
                count++
            }
            val serialName = String(codes, 0, count)
            val kind = Defaults11Holder.INSTANCE
            descriptor = TypeReference(serialName, kind)
        }
    }
}
