package app.ui

internal class LongTransform3(private val transform: (kotlin.Int) -> kotlin.Int) :
    (TextRange) -> TextRange {

    override fun invoke(self: TextRange): TextRange =
        transformLong(
            long = self.packedValue,
        )

    // Only the low 32 bits are mapped; the high 32 bits are kept as they are.
    fun transformLong(long: kotlin.Long): TextRange {
        val l = transform.invoke((long and 0xffffffffL).toInt()).toLong() and 0xffffffffL

        val r = (long shr 32).toInt().toLong()
        val shifted = r shl 32
        return TextRange(shifted or l)
    }
}
