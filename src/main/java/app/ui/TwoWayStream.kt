package app.ui

/** A character codec of the hidden-string decoding (GUIDE rule 1): it maps a code point to itself. */
class TwoWayStream {
    fun decode(c: Int): Int = c

    fun encode(c: Int): Int = c

    companion object {
        @JvmStatic
        fun blockHash(c: Int): TwoWayStream = TwoWayStream()
    }
}
