/*
 * OwnerBase extension whose filter returns BaseFilter and which accepts event listeners.
 */
package app.ui

interface ProviderInterface : OwnerBase {
    override fun filter(): BaseFilter

    fun addListener(listener: EventListener)
}
