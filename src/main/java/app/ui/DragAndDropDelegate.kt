/*
 * Passes drop events to a handler supplied by the drag-and-drop manager and records the handler's
 * Boolean answer in a shared holder.
 */
package app.ui

import androidx.compose.ui.draganddrop.AndroidDragAndDropManager

internal class DragAndDropDelegate(
    val holder: BooleanHolder,
    val manager: AndroidDragAndDropManager
) : DragListener {
    override fun onDrop(event: DragPayload, point: Long, callback: SingleArgFunction<in ContentPosition, Unit>): Boolean {
        // The packed Long point is unpacked into a FloatPair before the call.
        holder.value = AndroidDragAndDropManager.`_᫏`(manager).invoke(event, FloatPair.toFloatPair(point), callback) as Boolean
        return holder.value
    }
}
