package app.ui

/**
 * Function that converts a two-element List<Int> (start, end) to a TextRange3.
 */
object IntRangeFunction : SingleArgFunction<kotlin.Any?, TextRange3> {
    override fun invoke(o: kotlin.Any?): TextRange3 {
        val list = o as List<Int?>
        val start = list[0]!!
        val end = list[1]!!
        return TextRange3.fromPacked(LongRanges.packRange(start, end))
    }
}
