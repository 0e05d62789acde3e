/*
 * Tears down a batch of recorded states: dispose walks the first size slots of the holder, removes
 * each state's listener from the shared set, then disposes it, while entering and exiting do
 * nothing.
 */
package app.ui

internal class DisposableGroup(
    private val listeners: MutableSet<ConsentListener>
) : ConsentListener {

    val disposables = ListHolder<StateHolder18>(arrayOfNulls(16), 0)

    override fun dispose() = with(disposables) {
        val disposables = items
        val size = size
        for (index in 0 until size) {
            val state = disposables[index] as StateHolder18
            val listener = state.listener
            listeners.remove(listener)
            listener.dispose()
        }
    }


    override fun onExit() = Unit

    override fun onEnter() = Unit

}
