/*
 * Each invocation sets the target's enabled flag to the constructor's fixed value.
 */
package app.ui

class ToggleAction5(
    private val target: ToggleTarget,
    private val enabled: Boolean,
) : ValueProducer<Unit> {

    override fun invoke() = `app$apply`()

    fun `app$apply`() {
        target.setEnabled(enabled)
    }
}
