/*
 * Appends block's output for one start-end span of the annotated text to a shared string holder.
 * It records in map the new total length under end and returns the length previously stored for
 * that end, or null.
 */
package app.ui

internal class MapPutFunction(
    private val text: Holder2<String>,
    private val block: Function3<String, Int, Int, String>,
    private val annotated: AnnotatedString,
    private val map: MutableMap<Int, Int>
) : Function1<List<Int>, Int?> {

    override fun invoke(range: List<Int>): Int? {
        // The range must hold at least two elements; only the first two are used, as start and
        // end.
        val start = range[0]
        val end = range[1]
        text.value = text.value +
                block(
                    annotated.text(),
                    start,
                    end
                )
        // A repeated end overwrites its earlier entry, and text keeps growing across calls because
        // the holder is shared.
        return map.put(
            end,
            text.value.length
        )
    }
}
