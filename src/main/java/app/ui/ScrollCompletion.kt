/*
 * Runs the block, then removes taskSource from TaskRegistry; a block that throws skips the
 * removal.
 */
package app.ui

@Marker4
internal class ScrollCompletion(val block: () -> Unit, val taskSource: TaskSource) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        block()
        TaskRegistry.remove(taskSource)
    }
}
