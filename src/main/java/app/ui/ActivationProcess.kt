/*
 * Process contract that adds an activation state, reported as an ElapsedTime, alongside a
 * ProcessContext.
 */
package app.ui

internal interface ActivationProcess : BaseProcess {
    fun getActivationState(): ElapsedTime

    override fun getContext(): ProcessContext
}
