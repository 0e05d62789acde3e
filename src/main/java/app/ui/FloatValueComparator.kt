/*
 * Orders two Keyed items by comparing the left float of a with the right float of b.
 */
package app.ui

val FloatValueComparator = BinaryFunction2<Keyed, Keyed, Int> { a: Keyed, b: Keyed ->
    val r = KeyRegistry.instance
    java.lang.Float.compare(
        (a.props().get(r.key(), LeftFloatKey.key) as Number).toFloat(),
        (b.props().get(r.key(), RightFloatKey.key) as Number).toFloat()
    )
}
