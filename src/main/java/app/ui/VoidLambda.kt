/*
 * Two-argument function object that ignores both arguments and always returns null.
 */
package app.ui

object VoidLambda : Lambda(2), Function2<Int, Any?, Void?> {
    override fun invoke(p1: Int, p2: Any?): Void? = null
}
