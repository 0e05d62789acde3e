/*
 * Initializes the holder when needed, then marks its slot store with ResetToken.DEFAULT and always
 * returns true.
 */
package app.ui

class MarkSeenTask(private val holder: ContextHolder8) : () -> Boolean {
    override operator fun invoke(): Boolean {
        if (!ContextHolder8.isInitialized(holder)) {
            initialize(holder)
        }
        holder.slotStore.mark(ResetToken.DEFAULT)
        return true
    }
}
