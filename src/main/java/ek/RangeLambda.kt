/*
 * Fills a FloatFlagListener with a bounded sequence of values. Start and end are added with the
 * flag set to true, and the generated values from the range lie between them without that flag.
 */
package ek

internal class RangeLambda(
    private val start: Float,
    private val range: WeightedRange,
    private val end: Float
) : (FloatFlagListener) -> Unit {

    override fun invoke(floatListBox: FloatFlagListener) = with(floatListBox) {
        // With lower, level and upper counts of 2, 1 and 2, the listener receives 7 values: start,
        // two lower, one level, two upper, end.
        addValue(start, true)
        repeat(range.lowerCount()) {
            floatListBox.addValue(range.nextLower())
        }
        repeat(range.levelCount()) {
            floatListBox.addValue(range.nextLevel())
        }
        repeat(range.upperCount()) {
            floatListBox.addValue(range.nextUpper())
        }
        addValue(end, true)
        Unit
    }
}
