package app.ui

interface TextMeasurer2 {
    fun measureSpans(start: Int, end: Int, spanRanges: IntList): IntList
    fun measureLines(items: List<MeasuredItem>, from: Int, to: Int, startIndex: Int, endIndex: Int, startLineIndex: Int, endLineIndex: Int, startLineTop: Int): Int

    companion object {
        @JvmField
        val defaultHolder: DefaultHolder = DefaultHolder.instance
    }
}
