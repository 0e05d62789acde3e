/*
 * Composable lambda that renders the captured style, scope and content through ContentRenderer
 * when invoked.
 */
package app.ui

class RenderedContent(
    val style: Modifier3,
    val scope: Float,
    val content: Function3<ContentScope, Composer, Int, Unit>,
    val flags: Int,
    val seed: Int
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        // ORs 1 into flags before Flag.set; the other arguments pass through unchanged.
        ContentRenderer.render(style, scope, content, composer, Flag.set(flags or 1), seed)
    }
}
