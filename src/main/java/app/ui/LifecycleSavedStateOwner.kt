/*
 * Joins a lifecycle holder with a saved-state registry and narrows the lifecycle to a
 * LiveDataHolder.
 */
package app.ui

interface LifecycleSavedStateOwner : LifecycleHolder {
    override val lifecycle: LiveDataHolder
    val savedStateRegistry: NavigatorWrapper
}
