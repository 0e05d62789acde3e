package app.ui

class PassportReadCoroutine(
    private val repository: ComposeState,
    private val location: FlowSource,
    private val enabled: Boolean,
) {
    operator fun invoke(scope: CoroutineScope3): Job =
        SuspendingCollector(repository, location).let { fn ->
            val block: SuspendFn = fn
            val h = CoroutineLauncher.launch(scope, CoroutineStartMode.DEFAULT, block)
            h
        }.also { _ ->
            KeyEventCollector(location, repository, enabled).let { fn ->
                val block: SuspendFn = fn
                CoroutineLauncher.launch(scope, CoroutineStartMode.DEFAULT, block)
            }
        }.let { _ ->
            val block: SuspendFn = TaskRunner8(repository, location, enabled)
            CoroutineLauncher.launch(scope, CoroutineStartMode.DEFAULT, block)
        }
}
