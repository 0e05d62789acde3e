/*
 * Wraps Ints as AuthSignSpecImpl and unwraps them; any other implementation fails the cast.
 */
package app.ui

fun segmentResource(_model: AuthSignSpec): Int {
    return (_model as AuthSignSpecImpl).value
}

fun DecodedString(value: Int): AuthSignSpec =
    AuthSignSpecImpl(value)
