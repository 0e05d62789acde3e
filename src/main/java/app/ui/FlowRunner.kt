package app.ui

/**
 * Collects this flow with [collector] inside a scoped coroutine, using [self]
 * (by default [CollectContext.DEFAULT]).
 */
internal suspend fun FlowSource.collectIn(
    self: CollectContext = CollectContext.DEFAULT,
    collector: SingleArgFunction<in Offset, Unit>
) {
    scopedRun { collect(self, collector) }
}
