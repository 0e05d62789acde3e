/*
 * A merge function that always keeps the first of two specs.
 */
package app.ui

object FirstArgument : (AuthSignSpec, AuthSignSpec) -> AuthSignSpec {
    override fun invoke(a: AuthSignSpec, b: AuthSignSpec): AuthSignSpec = a
}
