/*
 * Abstract style applied to a paint by subclasses; sequenceOrEmpty returns PackedSize.unspecified
 * unless overridden.
 */
package app.ui

abstract class BaseStyle {
    private val `$androidGraphicsColorSpace`: Long = PackedSize.unspecified

    abstract fun applyStyle(i: Long, paint: PaintHandle?, f: Float)

    open fun sequenceOrEmpty(): Long {
        return `$androidGraphicsColorSpace`
    }

    companion object GradientFactory
}
