/*
 * Builds a composable-style block that skips its group when nothing changed and the composer
 * allows skipping, otherwise renders the resolved source with optional tracing.
 */
package app.ui

internal fun effectBlock(
    source: BlockSource,
    content: (GroupComposer, Int) -> Unit
): (GroupComposer, Int) -> Unit = { composer, changed ->
    recordSourceInfo(composer, "")
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipGroup()
    } else {
        if (isTracing()) {
            beginTrace(-403249643, changed, -1, "")
        }
        renderBlock(source.resolve(true), BlockDefaults.current(), content, composer, 48)
        if (isTracing()) {
            endTrace()
        }
    }
}
