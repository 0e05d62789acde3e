/*
 * Suspend action that, when run in any scope, collects the source into the target through
 * CollectOps.
 */
package app.ui

internal class CollectAction2(
    private val source: CollectSource,
    private val target: CollectTarget
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        CollectOps.collect(source, target)
    }
}
