/*
 * A stateless two-argument lambda that casts its arguments and replaces the drawable's path data
 * with the given list. The list element type is not checked at run time.
 */
package app.ui

object ListUpdateLambda2 : LambdaBase(2),
    DispatchingObject2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = update(p1 as TrimPathDrawable, p2 as List<AbstractFlags>) as Any

    fun update(drawable: TrimPathDrawable, value: List<AbstractFlags>): Unit {
        drawable.setPathData(value)
    }
}
