package app.ui

class DrawCallback(
    val host: ThemeContextWrapper,
    val callback: HostModifier,
    val content: Function3<ThemeContextWrapper, Composer, Int, Unit>,
    val flags: Int,
    val mask: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ContentRenderer.renderContent(host, callback, content, composer, Flag.set(flags or 1), mask)
    }
}
