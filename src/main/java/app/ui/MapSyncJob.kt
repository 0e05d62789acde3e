/*
 * Suspending job that snapshots environment, clears map from it, installs owner, a ReduceMapper
 * built from map, block and clock, and the clock's offset for factor, then commits. The snapshot
 * is taken before clearAll, so commit receives the state from before these changes.
 */
package app.ui

class MapSyncJob(
    private val environment: Environment3,
    private val map: Map<Any?, Any?>,
    private val owner: SineCurveParams,
    private val clock: Clock,
    private val block: (Any?, Any?) -> Any?,
    private val factor: Float,
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        val prevSnapshot = environment.takeSnapshot()
        environment.clearAll(map)
        environment.setOwner(owner)
        environment.setBlock(ReduceMapper(map, block, clock))
        environment.setOffset(clock.offsetFor(factor))
        environment.commit(prevSnapshot, map)
    }
}
