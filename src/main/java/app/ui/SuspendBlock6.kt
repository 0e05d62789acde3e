package app.ui

/**
 * Launches the three pipeline jobs in this scope and returns the last one.
 */
suspend fun CoroutineScope3.runAll(coroutinePipeline: PageRepository): LaunchHandle {
    launch { runTransientFetch(coroutinePipeline) }
    launch { runActionCoroutine2(coroutinePipeline) }
    return launch { runSwapListener2(coroutinePipeline) }
}
