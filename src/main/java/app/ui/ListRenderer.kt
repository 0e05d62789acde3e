/*
 * Holds list layout settings and its content, header and footer slots. Each invocation passes them
 * with the composer to FeatureFlags.Companion.render.
 */
package app.ui

class ListRenderer(
    private val columnCount: Int,
    private val modifier: Modifier,
    private val offset: Long,
    private val extent: Long,
    private val content: Function3<List<Placeable>, Composer, Int, Unit>,
    private val header: Function2<Composer, Int, Unit>,
    private val footer: Function2<Composer, Int, Unit>,
    private val spacing: Int,
    private val alignment: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        // Applying or 1 always sets the lowest bit: a spacing of 4 becomes 5, and 5 stays 5.
        FeatureFlags.Companion.render(
            columnCount,
            modifier,
            offset,
            extent,
            content,
            header,
            footer,
            composer,
            Modifier5(spacing or 1),
            alignment
        )
    }
}
