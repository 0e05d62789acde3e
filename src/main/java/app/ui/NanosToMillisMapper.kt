/*
 * Converts nanoseconds to whole milliseconds, truncating toward zero, then calls the wrapped
 * function with the result.
 */
package app.ui

class NanosToMillisMapper(
    private val function: SingleArgFunction<Long, Any?>
) : SingleArgFunction<Long, Any?> {
    override fun invoke(nanos: Long): Any? {
        val millis = nanos / 1_000_000L
        return function(millis)
    }
}
