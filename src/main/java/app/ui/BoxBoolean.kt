/*
 * Casts an untyped argument to Boolean and returns the same value.
 */
package app.ui

object BoxBoolean : Function1<Any?, Any?> {

    override fun invoke(b: Any?): Any? {
        return box(b as Boolean)
    }

    fun box(b: Boolean): Boolean {
        return b
    }
}
