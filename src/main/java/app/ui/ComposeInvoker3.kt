/*
 * Stores a full argument set for NodeClipDrawable.render and replays it each time it is invoked
 * with a composer and change value.
 */
package app.ui

private class ComposeInvoker3(
    private val transform: RowTransform,
    private val modifier: Modifier3,
    private val host: Host,
    private val key: Binding,
    private val enabled: Boolean,
    private val style: StyleSpec,
    private val weight: Float,
    private val animation: ScrollAnimationBase,
    private val visible: Boolean,
    private val content: ContentScope.() -> Unit,
    private val flag: Int,
    private val extraFlags: Int,
) : LambdaBase(2), (ComposerHandle, Int) -> Unit {
    /**
     * Each call passes the stored fields unchanged, plus the caller's composer, flag with its
     * lowest bit set, and extraFlags; the incoming changed value is not forwarded.
     */
    override fun invoke(composer: ComposerHandle, changed: Int): Unit = NodeClipDrawable.render(
        transform,
        modifier,
        host,
        key,
        enabled,
        style,
        weight,
        animation,
        visible,
        content,
        composer,
        Flag.of(flag or 1),
        extraFlags
    )
}
