/*
 * Writes the boxes for the part of one paragraph that falls inside a packed range. Shared offset
 * and height cells let successive calls append after one another and stack paragraphs vertically.
 */
package app.ui

public class RangeUpdater(
    @JvmField public val alwaysFlatten: Long,
    @JvmField public val f: FloatArray,
    @JvmField public val offset: IntCell,
    @JvmField public val height: FloatCell,
) : (IndexValues) -> Unit {

    // Fills the boxes of the clipped range into the array and shifts them down by the height so far.
    override operator fun invoke(otherIndexValues: IndexValues) {
        val range = alwaysFlatten
        val array = f
        val arrayStart = offset
        val currentHeight = height
        // Clamps the range to the paragraph; for example, with paragraph indices 10..20 and a
        // range of 5..15, start is 10 and end is 15.
        val start = if (otherIndexValues.startIndex() > PackedRange.start(range)) otherIndexValues.startIndex() else PackedRange.start(range)
        val end = if (otherIndexValues.endIndex() < PackedRange.end(range)) otherIndexValues.endIndex() else PackedRange.end(range)
        val localRange = RangePacker.pack(otherIndexValues.toLocalIndex(start), otherIndexValues.toLocalIndex(end))
        otherIndexValues.paragraph().fillBoxes(localRange, array, arrayStart.value)
        val first = arrayStart.value
        val arrayEnd = PackedRange.length(localRange) * 4 + first
        // Each box takes four floats, and only slots 1 and 3 get the shift; for example, three
        // boxes written from offset 8 end at 20.
        for (index in arrayStart.value until arrayEnd step 4) {
            val top = index + 1
            val value = array[top]
            val shift = currentHeight.value
            array[top] = value + shift
            array[index + 3] += shift
        }
        // Advancing the offset and height makes the next call write its boxes after these ones and
        // below this paragraph.
        arrayStart.value = arrayEnd
        val previous = currentHeight.value
        currentHeight.value = otherIndexValues.paragraph().height() + previous
    }
}
