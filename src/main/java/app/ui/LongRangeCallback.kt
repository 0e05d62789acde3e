/*
 * Keeps an optional start, end and callback, and hands each incoming handle with them to
 * RangeDispatcher.dispatch.
 */
package app.ui

class LongRangeCallback(
    private val start: Long?,
    private val end: Long?,
    private val callback: BinaryFunction2<Long, Long, Unit>?
) : SingleArgFunction<Long, Unit> {
    override fun invoke(handle: Long) {
        RangeDispatcher.dispatch(handle, start, end, callback)
    }
}
