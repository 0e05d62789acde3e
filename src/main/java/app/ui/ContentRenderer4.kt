/*
 * Holds every argument for renderContent and forwards each one unchanged, under the same name,
 * when Content is composed. This lets the full call be assembled once and rendered later from
 * inside composition.
 */
package app.ui

import androidx.compose.runtime.Composable

class ContentRenderer4(
    private val content: ContentSpec,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val listener: TextListener,
    private val format: FormatConfig,
    private val timeout: Timeout,
    private val keyboardListener: KeyboardActionListener?,
    private val measurePolicy: ((RenderScope, ResultSource<RenderResult>) -> Unit)?,
    private val chunks: ChunkSource,
    private val style: BaseStyle,
    private val composable: ComposableContent,
    private val flags: Int,
    private val sep: Char,
) {

    @Composable
    fun Content() {
        renderContent(
            content = content,
            modifier = modifier,
            enabled = enabled,
            listener = listener,
            format = format,
            timeout = timeout,
            keyboardListener = keyboardListener,
            measurePolicy = measurePolicy,
            chunks = chunks,
            style = style,
            composable = composable,
            flags = flags,
            sep = sep,
        )
    }
}
