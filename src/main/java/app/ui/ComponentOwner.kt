/*
 * Extends LifecycleHolder, narrowing getLifecycle to LifecycleState and adding a back-press
 * dispatcher getter.
 */
package app.ui

interface ComponentOwner : LifecycleHolder {

    override fun getLifecycle(): LifecycleState

    fun getOnBackPressedDispatcher(): DisposableOwner
}
