/*
 * Singleton function that returns the codec's value at an index, which may be null.
 */
package app.ui

object ValueReader : Function2<IntCodec, Int, Int?> {
    override fun invoke(codec: IntCodec, index: Int): Int? {
        return codec.read(index)
    }
}
