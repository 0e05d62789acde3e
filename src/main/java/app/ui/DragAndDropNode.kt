package app.ui

import androidx.compose.ui.draganddrop.AndroidDragAndDropManager

public class DragAndDropNode(@JvmField val manager: AndroidDragAndDropManager) :
    AbstractKeyedHolder<DragTarget>() {
    override fun value(): DragTarget = AndroidDragAndDropManager.`_᫊`(manager)

    override fun hashCode(): Int = AndroidDragAndDropManager.`_᫊`(manager).hashCode()

    override fun equals(other: Any?): Boolean = other === this

    override fun bind(modifier: AnimationTarget) {
        modifier.setText("")
    }

    override fun unbind(modifier: DragTarget) {}
}
