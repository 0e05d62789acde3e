/*
 * Casts the first argument to Number, takes its int value and always returns null.
 */
package app.ui

@Marker4
object NullSink3 : BinaryFunction2<Any, Any?, Any?> {
    fun apply1(s: Int, o: Any?): Void? {
        return null
    }

    override fun invoke(s: Any, o: Any?): Any? {
        return apply1((s as Number).toInt(), o)
    }
}
