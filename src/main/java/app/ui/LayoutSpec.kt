package app.ui

/**
 * Layout modifier that exposes its width, height, padding, size and weight.
 */
interface LayoutSpec : LayoutModifier {

    override fun withModifier(modifier: Modifier, element: CoroutineScopeHolder2): Modifier

    override fun withModifier(modifier: Modifier): Modifier

    /** Width factor. */
    val width: Float

    /** Height factor. */
    val height: Float

    /** Padding factor. */
    val padding: Float

    /** Size (packed dimension). */
    val size: Long

    /** Weight factor. */
    val weight: Float
}
