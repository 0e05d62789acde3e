/*
 * Fills an AnimationTarget's attribute map: it stores one value on the target, then records
 * enabled, label, role and the onClick action under keys that are rebuilt at run time from encoded
 * strings and from masks read from key providers.
 */
package app.ui

private class TextStyleApplier(
    private val enabled: Boolean,
    private val label: String,
    private val role: ValueKind2,
    private val onClick: () -> Unit,
) : (AnimationTarget) -> Unit {
    override operator fun invoke(span: AnimationTarget) {
        span.store(StringShifter.decode("", (KeyTable.get() xor 0xffffd342.toInt()).toShort()))
        val attributes: AttributeMap = span.attributes()
        val key = StringMixer.decode("", (KeyMask.get() xor 0x5626).toShort(),
                (KeyMask.get() xor 0x644d).toShort())
        // AttributeWriter.put handles enabled together with the map, the key and the target, and
        // its result then receives label under a second key.
        AttributeWriter.put(enabled, attributes, key, span)
                .put(StringRotator.decode("", (KeyShift.get() xor 0xffffd69d.toInt()).toShort()), label)
        span.attributes()
                .put(StringScrambler.decode("", (KeyOffset.get() xor 0x6f08).toShort(),
                        (KeyOffset.get() xor 0x5030).toShort()), role)
        val lastAttributes: AttributeMap = span.attributes()
        // Rebuilds the string from its encoded code points
        val shift = (KeyShift.get() xor 0xffffb68a.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = CharCodec.of(point)
            // Each point is shifted by three times shift plus its position before it is converted
            // back, so with shift 2 the point at index 1 gets 7 added.
            codes[count] = codec.fromCode(shift + shift + shift + count + codec.toCode(point))
            count++
        }
        lastAttributes.put(String(codes, 0, count), onClick)
    }
}
