/*
 * Hands back its single argument unchanged, null included.
 */
package app.ui

object IdentityLambda2 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1
}
