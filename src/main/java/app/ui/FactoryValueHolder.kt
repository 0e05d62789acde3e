/*
 * Keeps a Callback9 built by the factory from the current event while attached, and disposes and
 * clears it on detach; reset does nothing.
 */
package app.ui

class FactoryValueHolder(private val factory: SingleArgFunction<Event, Callback9>) : ConsentListener {
    private var callback: Callback9? = null

    override fun onAttach() {
        callback = factory(ComposerHelper.currentEvent())
    }

    override fun onDetach() {
        callback?.dispose()
        callback = null
    }

    override fun onReset() {
    }
}
