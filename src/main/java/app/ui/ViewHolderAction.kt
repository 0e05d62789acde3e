package app.ui

import androidx.compose.ui.viewinterop.AndroidViewHolder

/**
 * Each invocation makes the same chained call on the wrapped AndroidViewHolder.
 */
internal class ViewHolderAction(
    private val holder: AndroidViewHolder
) : () -> Unit {
    override fun invoke() {
        holder.`ࡦ᫉`().`ࡩ᫋ࡡ`()
    }
}
