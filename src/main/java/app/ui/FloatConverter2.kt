/*
 * Wraps an untyped value in a FloatWrapper by casting it to Float.
 */
package app.ui

internal class FloatConverter2 : Function1<Any?, FloatWrapper?> {
    override fun invoke(p1: Any?): FloatWrapper {
        // Throws on null or any non-Float input.
        return FloatWrapper(p1 as Float)
    }
}
