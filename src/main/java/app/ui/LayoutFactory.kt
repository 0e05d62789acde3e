/*
 * Builds a SourceOf from either a pipe plus a file provider or a ready Peek. It fills in defaults
 * for the failure handler, the migrations and the scope.
 */
package app.ui

import java.io.File

object LayoutFactory {

    /**
     * Wraps the pipe and the file provider in a ValueProducer, then delegates to the Peek
     * overload.
     */
    @JvmOverloads
    fun <T> create(
        source: Pipe<T>,
        activate: ReplacingFailureHandler<T>? = null,
        activeIds: List<Migration<T>> = emptyList(),
        scope: WorkScope = ScopeFactory.create(ContextDefaults.background().plus(JobFactory.supervisor())),
        fileProvider: () -> File,
    ): SourceOf<T> = create(
        info = ValueProducer(source, fileProvider = fileProvider),
        activate = activate,
        activeIds = activeIds,
        scope = scope,
    )

    /**
     * Each call that omits scope builds a new background scope backed by a supervisor job.
     */
    @JvmOverloads
    fun <T> create(
        info: Peek<T>,
        activate: ReplacingFailureHandler<T>? = null,
        activeIds: List<Migration<T>> = emptyList(),
        scope: WorkScope = ScopeFactory.create(PlatformContext.background().plus(JobFactory.supervisor())),
    ): SourceOf<T> {
        // A missing handler becomes a no-op one, so ComposeOwner always receives a non-null
        // handler.
        val effectiveActivate: FailureHandler<T> = activate ?: NoOpFailureHandler()
        val initTasks = CollectionUtils.toArrayList(MigrationSteps.from(activeIds))
        return ComposeOwner(info, initTasks, effectiveActivate, scope)
    }
}
