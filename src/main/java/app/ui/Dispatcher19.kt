/*
 * Declares a single operation that attaches to a lifecycle saved-state owner.
 */
package app.ui

interface Dispatcher19{
    fun attach(owner: LifecycleSavedStateOwner)
}
