/*
 * Checks encoded bounds and fails with a message when the size along the chosen axis is
 * Int.MAX_VALUE; otherwise it returns without effect.
 */
@file:JvmName("ErrorLogger")

package app.ui

/**
 * Fails with a message when the size along the axis given by [mode] is Int.MAX_VALUE.
 */
fun validate(boundsEncoded: Long, mode: Alignment4) {
    val start = Alignment4.START
    // START checks the width; every other mode checks the height.
    if (mode == start) {
        if (SpacingUtils.widthOf(boundsEncoded) == Int.MAX_VALUE) {
            PreconditionsKt2.failWithMessage(KeyTable.decode("", (WidthMessageSeed.seed() xor 0xffffd187.toInt()).toShort()))
            return
        }
    } else {
        if (SpacingUtils.heightOf(boundsEncoded) == Int.MAX_VALUE) {
            val key = (HeightMessageSeed.seed() xor 0x5cdc).toShort()
            val decoded = IntArray("".length)
            val reader = EncodedReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.of(code)
                // Each character is offset by the key xor its index, and count gives the message
                // length.
                decoded[count] = codec.encode((key.toInt() xor count) + codec.decode(code))
                count++
            }
            PreconditionsKt2.failWithMessage(String(decoded, 0, count))
        }
    }
}
