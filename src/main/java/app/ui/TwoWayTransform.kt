/*
 * Adapts two function objects to ObjectConverter: convert calls singleFn, and convertWith calls
 * binaryFn.
 */
package app.ui

class TwoWayTransform(
    val binaryFn: BinaryFunction2,
    val singleFn: SingleArgFunction
) : ObjectConverter {
    override fun convert(o: Any?): Any? = singleFn.invoke(o)
    override fun convertWith(matcher: Matcher2, o: Any?): Any? = binaryFn.invoke(matcher, o)
}
