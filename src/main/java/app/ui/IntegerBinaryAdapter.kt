/*
 * Passes an Int binary function to SpanKey with a null second argument.
 */
package app.ui

class IntegerBinaryAdapter(provider: BinaryFunction2<in Int?, in Int?, Int>) :
    SpanKey(provider, null) {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
