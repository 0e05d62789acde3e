package app.ui

import android.content.ClipDescription

/**
 * Accepts a drag when the event's clip description has the MIME type of any token in [mimeTypes],
 * or when [mimeTypes] holds `LabelToken.FIRST.third`, which accepts any clip.
 */
class ClipMimeMatcher(private val mimeTypes: () -> Set<LabelToken>) : (DragEventWrapper) -> Boolean {
    override fun invoke(event: DragEventWrapper): Boolean {
        val description: ClipDescription = event.dragEvent.clipDescription
        val accepted = mimeTypes().any { token ->
            token == LabelToken.FIRST.third || description.hasMimeType(token.mimeType)
        }
        return accepted
    }
}
