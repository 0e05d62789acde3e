/*
 * Extension properties that read a wrapped drag event: the set of its MIME types, its position as
 * an Offset, and the raw event.
 */
package app.ui

internal val DragEventWrapper.mimeTypes: Set<String>
    get() {
        // A drag event with no clip description yields an empty set.
        val clipDescription = dragEvent.clipDescription ?: return emptySet()

        return buildSet(clipDescription.mimeTypeCount) {
            for (i in 0 until clipDescription.mimeTypeCount) {
                add(clipDescription.getMimeType(i))
            }
        }
    }

internal val DragEventWrapper.position
    get() = Offset(x = dragEvent.x, y = dragEvent.y)

val DragEventWrapper.rawEvent
    get() = dragEvent
