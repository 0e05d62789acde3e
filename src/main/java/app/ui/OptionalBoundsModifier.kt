/*
 * Returns the given modifier unchanged when all three deferred values are null. Otherwise it
 * chains a SpringSpec built from them, passing null ones through as they are.
 */
package app.ui

public object OptionalBoundsModifier : ModifierFactory {
    
    public const val NONE: Int = 0
    
    public override fun withBounds(
        modifier: Modifier,
        bounds: Deferred<Float>?,
        blurRadius: Deferred<PackedInts>?,
        intensity: Deferred<Float>?,
    ): Modifier {
        return if (bounds == null &&
            blurRadius == null &&
            intensity == null
        ) {
            modifier
        } else {
            modifier.chain(SpringSpec(bounds, blurRadius, intensity))
        }
    }
}
