/*
 * Applies a scroll delta to a CacheSource's offset, clamps the result to the source's bounds, and
 * stores the clamped value plus the spec-transformed overshoot as the primary value.
 */
package app.ui

class OverscrollLambda(
    val source: CacheSource
) : SingleArgFunction<Float, Unit>, InlinedLambda(1) {

    override fun invoke(p1: Float) {
        updateOffset(p1)
    }

    fun updateOffset(delta: Float) {
        val newPrimary = source.offsetHolder.value + delta
        val clamped = MathUtils2.clamp(newPrimary, source.minBound, source.maxBound)
        // Overshoot past the bounds: offset 90, delta 20, bounds 0..100 give newPrimary 110,
        // clamped 100 and newDelta 10.
        val newDelta = newPrimary - clamped

        val spec = source.spec
        val epsilon = spec?.transform(newDelta) ?: 0f

        source.primaryHolder.value = clamped + epsilon
        source.deltaHolder.value = newDelta
        // The unclamped sum is kept, so the next delta builds on 110, not 100.
        source.offsetHolder.value = newPrimary
    }
}
