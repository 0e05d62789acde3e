package app.ui

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder

class ViewHolderAttach(
    val holder: AndroidViewHolder,
    val item: Item3,
) :
    Function1<SimpleTextConfig, Unit> {
    override operator fun invoke(value: SimpleTextConfig) {
        (value as? AndroidComposeView)?.addAndroidView(holder, item)
        // Only re-add the wrapped view when it is not already a child of the holder
        if (holder.view.parent !== holder)
            holder.addView(holder.view)

    }
}
