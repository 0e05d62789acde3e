package app.ui

suspend fun CoroutineScope3.followRedirect(
    c: Layer
) {
    val clipboard = c.clipboard() ?: return

    val clipData = clipboard.getContent() ?: return
    val copiedContent = clipData.toRecord() ?: return
    val newText =
        c.span().takeLastChars(c.span().getText().length).plus(copiedContent)
            .plus(
                c.span().takeFirstChars(c.span().getText().length)
            )
    val imeCursorPosition =
        c.span().getRange().getLength() + copiedContent.length
    c.callback().invoke(
        c.makeAnnotation(
            newText, packRange(imeCursorPosition, imeCursorPosition)
        )
    )
    c.markDone(ThrottledBuffer.Done)
    val buffer = c.buffer()
    buffer?.flush()

}
