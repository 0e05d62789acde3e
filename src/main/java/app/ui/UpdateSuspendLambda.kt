package app.ui

/**
 * Pushes the current text to the clipboard bridge, then rebuilds the text
 * and collapses the range at its start.
 */
suspend fun updateSuspendLambda(layer: IconClipPath) {
    if (TextRange3.isCollapsed(layer.annotatedText.range)) return

    layer.clipboardBridge?.pushSuspend(
        AnnotatedText2.toRecord(layer.annotatedText.toPlainText())
    )

    val flippedText = (layer.annotatedText.takeLastChars(layer.annotatedText.text.length))
        .plusText(layer.annotatedText.dropLastChars(layer.annotatedText.text.length))
    val start = TextRange3.startOf(layer.annotatedText.range)
    val newRange = LongRanges.packRange(start, start)
    layer.updateCallback(layer.withText(flippedText, newRange))
    layer.setMode(ClipState.DEFAULT)
    layer.throttledBuffer?.flush()
}
