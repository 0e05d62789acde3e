/*
 * Pairs two UUIDs with hand-written equality, hashing and a text form assembled from runtime-built
 * pieces.
 */
package app.ui

import java.util.UUID

data class UuidPair(
    val uuid: UUID,
    val serviceUuid: UUID,
) {
    /**
     * Equal only when both fields match in the same positions, so swapped UUIDs are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UuidPair) return false
        return uuid == other.uuid && serviceUuid == other.serviceUuid
    }

    override fun hashCode(): Int {
        // The 31 multiplier makes the order matter, e.g. hashes 1 and 2 give 33, swapped give 63.
        return 31 * uuid.hashCode() + serviceUuid.hashCode()
    }

    /**
     * Returns prefix + uuid + middle + serviceUuid + suffix, with the three text pieces computed
     * from seed-derived keys.
     */
    override fun toString(): String {
        // The text pieces are kept encoded and decoded on every call.
        val prefixKey = (Seeds.seed() xor 0xffffa45d.toInt()).toShort()
        val prefixShift = (Seeds.seed() xor 0xffff9390.toInt()).toShort()
        val prefixSource = ""
        // Sized by char count; code points never outnumber chars, and the String constructor keeps
        // only the filled slots.
        val prefixCodePoints = IntArray(prefixSource.length)
        val prefixReader = CodePointReader(prefixSource)
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val element = prefixReader.nextCodePoint()
            val decoder = CharDecoder.of(element)
            prefixCodePoints[prefixLength] =
                decoder.toChar(decoder.offset(element) - (prefixKey + prefixLength) - prefixShift)
            prefixLength++
        }
        val prefix = String(prefixCodePoints, 0, prefixLength)

        val middleKey = (SeedSource.seed() xor 0xffff8cbb.toInt()).toShort()
        val middleSource = "- rcord]^ML?91"
        val middleCodePoints = IntArray(middleSource.length)
        val middleReader = CodePointReader(middleSource)
        var middleLength = 0
        while (middleReader.hasNext()) {
            val element = middleReader.nextCodePoint()
            val decoder = CharDecoder.of(element)
            // Here the shift goes the other way, adding the key plus the index.
            middleCodePoints[middleLength] = decoder.toChar(decoder.offset(element) + (middleKey + middleLength))
            middleLength++
        }
        val middle = String(middleCodePoints, 0, middleLength)

        // The suffix uses StringDecoder with a key taken from SeededRandom's state.
        val suffix = StringDecoder.decode("", (SeededRandom.state() xor 0xffffb555.toInt()).toShort())
        return prefix + uuid + middle + serviceUuid + suffix
    }
}
