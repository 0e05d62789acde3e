/*
 * Insets animation callback bound to one AndroidViewHolder. Start bounds and progress insets go to
 * static AndroidViewHolder helpers along with that holder, and their results are returned as they
 * are.
 */
package app.ui

import androidx.compose.ui.viewinterop.AndroidViewHolder

internal class ViewHolderTransitionListener(val holder: AndroidViewHolder) : TransitionCallback(1) {
    override fun onStart(animation: InsetsAnimationCompat, bounds: InsetsBounds): InsetsBounds = AndroidViewHolder.`_ᫎ`(holder, bounds)
    override fun onProgress(insets: InsetsCompat, animations: List<InsetsAnimationCompat>): InsetsCompat = AndroidViewHolder.___44(holder, insets)
}
