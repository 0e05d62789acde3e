/*
 * Two-argument function that returns its first, nullable argument unchanged and ignores the
 * second.
 */
package app.ui

object BooleanPassThrough : LambdaBase<Boolean?>(2), BinaryFunction2<Boolean?, Boolean, Boolean?> {
    fun pass(b1: Boolean?, b2: Boolean): Boolean? = b1
    override fun invoke(b1: Boolean?, b2: Boolean): Boolean? = pass(b1, b2)
}
