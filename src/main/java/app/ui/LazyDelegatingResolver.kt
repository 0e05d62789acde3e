/*
 * Forwards every width and height query to a TextMetrics kept in a holder from createHolder, so
 * assigning _value redirects all later queries. It starts from rect(0, 0, 0, 0) unless another
 * resolver is given.
 */
package app.ui

class LazyDelegatingResolver(
    resolver: TextMetrics = rect(0, 0, 0, 0),
) : TextMetrics {
    private val resolver = createHolder(resolver)

    var _value: TextMetrics
        get() = resolver.value as TextMetrics
        set(value) {
            resolver.value = value
        }

    override fun width(density: Density): Int = _value.width(density)

    override fun width(
        density: Density,
        direction: Direction2,
    ): Int = _value.width(density, direction)

    override fun height(density: Density): Int = _value.height(density)

    override fun height(
        density: Density,
        direction: Direction2,
    ): Int = _value.height(density, direction)
}
