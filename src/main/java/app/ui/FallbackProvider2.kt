/*
 * Provides layout info from the primary provider first, else one built from the context's size.
 */
package app.ui

class FallbackProvider2(
    private val primary: (() -> LayoutInfo?)?,
    private val info: Context3,
) : () -> LayoutInfo? {
    override fun invoke(): LayoutInfo? {
        val value = primary?.invoke()
        if (value != null) return value
        val size = info.takeIf { it.hasSize }
        if (size != null) {
            return TimeUnit2.toSizeObject(
                RangeFactory.of(info.size)
            )
        }
        // Neither source had a value.
        return null
    }
}
