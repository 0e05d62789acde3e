/*
 * Lets Java callers get an object's identity hash and run composable content with the composer and
 * a fixed changed value.
 */
package app.ui

object ContentHelper {
    // Identity hash code of the given object.
    @JvmStatic
    fun identityHash(value: Any?): Int = System.identityHashCode(value)

    /**
     * Casts away the variance of the lambda's type and always passes 1 as the changed argument.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun content(composer: Composer, function: BinaryFunction2<in Composer, in Int, Unit>) {
        (function as BinaryFunction2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
