/*
 * Supplies one shared two-argument function that ignores both strings and returns a new
 * Dimension2(0.3F) on every call.
 */
package app.ui

class AlphaFactory : LambdaBase(2), BinaryFunction2<String, String, FloatCombiner> {
    override fun invoke(p1: String, p2: String): FloatCombiner = Dimension2(0.3F)

    companion object {
        @JvmField
        val INSTANCE = AlphaFactory()
    }
}
