/*
 * Builds a drop target from an acceptor and callback, and turns a drop event's clip data and
 * description into a TextSpan.
 */
package app.ui

import android.view.DragEvent

fun DropAcceptor.toDropTarget(onDrop: (DropEvent) -> Unit): DropTargetHandle =
    DragAndDropUtilsKt.dropTarget(AlwaysTrueFilter, DelegatingHandler(this, onDrop))

fun DropEvent.toTextSpan(): TextSpan = DragEventKt.toDragEvent(this).let { event: DragEvent ->
        TextSpan(
            ClipConversions.toEntry(event.clipData),
            ClipConversions.toMetadata(event.clipDescription),
            ReferenceCallback.dragAndDrop(),
        )
    }
