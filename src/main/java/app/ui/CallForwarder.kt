/*
 * Exposes WeightScope.weightWithDefaults as a JVM static method, passing all six arguments through
 * unchanged and returning its Modifier.
 */
package app.ui

object CallForwarder {
    @JvmStatic
    fun weightWithDefaults(
        target: WeightScope,
        modifier: Modifier,
        weight: Float,
        fill: Boolean,
        mask: Int,
        marker: Any?
    ): Modifier = WeightScope.weightWithDefaults(target, modifier, weight, fill, mask, marker)
}
