/*
 * For each drag event, adds a fresh DefaultConstants to the holder's lifecycle, attaches it, then
 * notifies the listener found through KeyLookup.
 */
package app.ui

class ResultHandler3(
    private val holder: ContextHolder8
) : Function1<DragEventWrapper, Unit> {
    override fun invoke(p1: DragEventWrapper) {
        val constants = DefaultConstants()
        holder.lifecycle.add(constants)
        ContextHolder8.attach(holder, constants)

        KeyLookup(holder)?.listener()?.notifyChanged()
    }
}
