/*
 * Adapts a two-argument compose callback into a ContentHolder.bind call, always setting the lowest
 * flag bit.
 */
package app.ui

class ArgAction(private val owner: Decoration, private val content: (RenderTarget) -> Unit,
        private val flags: Int) : Function2<ComposeState, Int, Unit> {
    override fun invoke(composer: ComposeState, changed: Int) =
            ContentHolder.bind(owner, content, composer, (flags or 1).extra())
}
