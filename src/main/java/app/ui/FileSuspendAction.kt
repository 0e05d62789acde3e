package app.ui

import java.io.File

internal suspend fun FileSuspendAction(
    scope: Collector<Unit>,
    file: File,
) {
    val matcher = FileNameMatcher(file, scope)
    val watcherCompanion = FileWatcher.Companion
    val parent = file.parentFile!!
    val handle = FileWatchers.register(watcherCompanion, parent, matcher)
    // Emits once after the watcher is registered, then waits until the channel is closed.
    scope.send(Unit)
    Builder.awaitClose(scope, ClearAction6(handle))
}
