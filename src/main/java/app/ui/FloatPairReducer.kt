package app.ui

class FloatPairReducer : PairReducer {
    override fun reduce(first: Float3, second: Float3): FloatPair3 {
        val scale = ratio(first, second)
        // The same factor is packed into both halves.
        return FloatPair3(
            (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
        )
    }
}
