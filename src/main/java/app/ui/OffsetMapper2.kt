/*
 * Maps a measurer to a TextRange that starts at 0 and ends before the next hard break, or to null
 * when there is none.
 */
package app.ui

internal object OffsetMapper2 : LambdaBase<ValueCallback3>(1), SingleArgFunction<NodeMeasurer, ValueCallback3?> {
    override fun invoke(measurer: NodeMeasurer): ValueCallback3? {
        val nextHardLF = measurer.indexOfBreak()
        return if (nextHardLF == -1) null else {
            TextRange(0, nextHardLF - LocationMath.lengthOf(measurer.textLength()))
        }
    }
}
