/*
 * Re-runs the holder's update block under snapshot read observation, but only while the holder
 * still has that block, is attached and directly parents its view.
 */
package app.ui

import androidx.compose.ui.viewinterop.AndroidViewHolder

class DetachIfAttached(private val holder: AndroidViewHolder) : () -> Unit {
    override fun invoke() = detach()

    fun detach() {
        // The parent check uses identity, so the view must be a direct child of this holder.
        if (!holder.hasUpdateBlock || !holder.isAttachedToWindow ||
            holder.view.parent !== holder
        ) return
        // Observing reads of update ties later changes to those reads to the
        // OnCommitAffectingUpdate callback.
        holder.snapshotObserver.observeReads(holder, AndroidViewHolder.OnCommitAffectingUpdate, holder.update)
    }
}
