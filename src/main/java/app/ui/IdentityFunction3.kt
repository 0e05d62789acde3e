/*
 * A single shared Function1 that returns each argument unchanged.
 */
package app.ui

internal object IdentityFunction3 : Function1<Any, Any> {
    override fun invoke(value: Any): Any = value
}
