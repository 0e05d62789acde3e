/*
 * Wraps a float array; toString returns StringDecoder2 text, not the elements.
 */
package app.ui

class FloatVector(fs: FloatArray) :
    FloatArrayBase(fs) {
    override fun toString(): String {
        return StringDecoder2.decode(
            "",
            (SeedSource.seed() xor -24244).toShort()
        )
    }

}
