/*
 * Starts an Android drag-and-drop from a view. Clip data, local state and flags come from
 * DragOptions, and the shadow comes from a Compose builder; returns whether the drag started.
 */
package app.ui

import android.view.View
import androidx.compose.ui.draganddrop.ComposeDragShadowBuilder

object DragAndDropHelper {

    fun startDrag(
        view: View,
        options: DragOptions,
        builder: ComposeDragShadowBuilder
    ): Boolean {
        return view.startDragAndDrop(
            options.clipData(),
            builder,
            options.localState(),
            options.flags()
        )
    }
}
