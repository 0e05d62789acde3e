/*
 * Suspends on the overlay's awaitDefaults with Defaults3.EMPTY and ignores the given request.
 */
package app.ui

class ThrowingSuspendLambda(
    private val overlay: Overlay2
) {
    suspend operator fun invoke(scope: Request2) {
        overlay.awaitDefaults(Defaults3.EMPTY)
    }
}
