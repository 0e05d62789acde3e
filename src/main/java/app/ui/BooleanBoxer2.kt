/*
 * Casts its argument to Boolean and returns it; other values throw.
 */
package app.ui

object BooleanBoxer2 : Function1<Any?, Any?> {
    fun box(value: Boolean): Boolean = value
    override fun invoke(value: Any?): Any? = BooleanBoxer2.box(value as Boolean)
}
