package app.ui

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.roundToIntRect
import kotlin.math.min

/**
 * Keeps a text with its link annotations, the latest layout of that text and the
 * styling blocks that are applied to it. [LinkOverlays] places a clickable area
 * over every link of the text.
 */
@Stable
class TextFieldState(
    initialValue: AnnotatedString,
) {

    // The text with the base style of each link added as an extra span
    private var text: AnnotatedString = initialValue.flatMapAnnotations { range ->
        val link = range.item
        if (link is LinkAnnotation && !link.styles.isNullOrEmpty()) {
            listOf(range, AnnotatedString.Range(link.styles?.style ?: SpanStyle(), range.start, range.end))
        } else {
            listOf(range)
        }
    }
    val initialValue: AnnotatedString = initialValue

    // The latest layout of the text
    var selection: TextLayoutResult? by mutableStateOf(null)
    private val transformations = mutableStateListOf<(AnnotatedString.Builder) -> Unit>()

    // Tells whether the stored layout was made for the current text
    val layoutMatchesText: () -> Boolean
        get() = { text == selection?.layoutInput?.text }

    fun setText(text: AnnotatedString) {
        this.text = text
    }

    fun currentText(): AnnotatedString {
        return text
    }

    fun getText(): AnnotatedString {
        // If transformations exist, apply all of them and change to a new one
        // which is modifiedText
        return if (transformations.isNotEmpty()) {
            val builder = AnnotatedString.Builder(text)
            for (index in transformations.indices) {
                transformations[index](builder)
            }
            val modifiedText = builder.toAnnotatedString()
            text = modifiedText
            modifiedText
        } else {
            text = text
            text
        }
    }

    /**
     * Measures the modified element with the bounds of the visible part of [range]
     * and places it over that part of the text.
     */
    private fun Modifier.textRange(range: AnnotatedString.Range<LinkAnnotation>): Modifier =
        textRangeLayout {
            val textLayout = selection ?: return@textRangeLayout layout(0, 0) { IntOffset.Zero }
            val visible = visibleRange(range, textLayout)
                ?: return@textRangeLayout layout(0, 0) { IntOffset.Zero }
            val bounds = textLayout.getPathForRange(visible.start, visible.end).getBounds().roundToIntRect()
            layout(bounds.width, bounds.height) { bounds.topLeft }
        }

    /**
     * Cuts [range] at the end of the last laid out line, or returns null when the
     * range starts after it.
     */
    private fun visibleRange(
        range: AnnotatedString.Range<LinkAnnotation>,
        layout: TextLayoutResult,
    ): AnnotatedString.Range<LinkAnnotation>? {
        val lastOffset = layout.getLineEnd(layout.lineCount - 1)
        if (range.start < lastOffset) {
            return range.copy(end = min(range.end, lastOffset))
        }
        return null
    }

    /**
     * The outline of [range] in the coordinates of the area placed over it.
     */
    private fun getSelectionPath(range: AnnotatedString.Range<LinkAnnotation>): Path? {
        if (!layoutMatchesText()) {
            return null
        }
        val layout = selection ?: return null
        val visible = visibleRange(range, layout) ?: return null
        val path = layout.getPathForRange(visible.start, visible.end)
        val firstBox = layout.getBoundingBox(visible.start)
        val lastBox = layout.getBoundingBox(visible.end - 1)
        val x = if (layout.getLineForOffset(visible.start) == layout.getLineForOffset(visible.end - 1)) {
            min(lastBox.left, firstBox.left)
        } else {
            0f
        }
        val y = firstBox.top
        path.translate(-Offset(x, y))
        return path
    }

    private fun Modifier.clipToRange(range: AnnotatedString.Range<LinkAnnotation>): Modifier =
        graphicsLayer {
            val rangeShape = selectionShape(range)
            if (rangeShape != null) {
                shape = rangeShape
                clip = true
            }
        }

    private fun selectionShape(range: AnnotatedString.Range<LinkAnnotation>): Shape? {
        val path = getSelectionPath(range)
        if (path != null) {
            return object : Shape {
                override fun createOutline(
                    size: Size,
                    layoutDirection: LayoutDirection,
                    density: Density,
                ): Outline = Outline.Generic(path)
            }
        }
        return null
    }

    private fun mergeStyles(style: SpanStyle?, other: SpanStyle?): SpanStyle? =
        style?.merge(other) ?: other

    private fun openLink(link: LinkAnnotation, uriHandler: UriHandler) {
        when (link) {
            is LinkAnnotation.Url -> link.linkInteractionListener?.onClick(link) ?: try {
                uriHandler.openUri(link.url)
            } catch (e: IllegalArgumentException) {
                // The URI can't be handled; the click is ignored
            }

            is LinkAnnotation.Clickable -> link.linkInteractionListener?.onClick(link)
        }
    }

    /**
     * Registers [content] as a styling block while in composition. It is registered
     * again whenever [content] or [keys] change.
     */
    @Composable
    private fun composeContent(
        vararg keys: Any?,
        content: (AnnotatedString.Builder) -> Unit,
    ) {
        DisposableEffect(content, *keys) {
            transformations += content
            onDispose {
                transformations -= content
            }
        }
    }

    /**
     * Places a hoverable, clickable area over every non-empty link of the text and
     * keeps the link's state styles applied while it is focused, hovered or pressed.
     */
    @Composable
    fun LinkOverlays() {
        val uriHandler = LocalUriHandler.current
        val links = text.getLinkAnnotations(0, text.length)
        for (index in links.indices) {
            val range = links[index]
            if (range.start != range.end) {
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    Modifier
                        .textRange(range)
                        .semantics { }
                        .clipToRange(range)
                        .hoverable(interactionSource)
                        .pointerHoverIcon(PointerIcon.Hand)
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { openLink(range.item, uriHandler) },
                        )
                )
                if (!range.item.styles.isNullOrEmpty()) {
                    val observer = remember { LinkStateObserver(interactionSource) }
                    LaunchedEffect(Unit) {
                        observer.collectInteractions()
                    }
                    composeContent(
                        observer.isFocused,
                        observer.isHovered,
                        observer.isPressed,
                        range.item.styles?.style,
                        range.item.styles?.focusedStyle,
                        range.item.styles?.hoveredStyle,
                        range.item.styles?.pressedStyle,
                    ) { builder ->
                        val styles = range.item.styles
                        val merged = mergeStyles(
                            mergeStyles(
                                mergeStyles(styles?.style, if (observer.isFocused) styles?.focusedStyle else null),
                                if (observer.isHovered) styles?.hoveredStyle else null,
                            ),
                            if (observer.isPressed) styles?.pressedStyle else null,
                        )
                        merged?.let { builder.addStyle(it, range.start, range.end) }
                    }
                }
            }
        }
    }
}
