/*
 * A suspending handler that settles a CacheSource given a map from float positions to values. It
 * looks up the key of the current value, then picks a target key from the current position, the
 * map's keys, the thresholds, size and speed threshold.
 */
package app.ui

internal class NearestKeyFinder<E>(
    private val `this$0`: CacheSource<E>,
    private val size: Float
) : Handler4 {

    /**
     * The argument is cast unchecked to a map; anything that is not a Map throws
     * ClassCastException.
     */
    override suspend operator fun invoke(p1: Any?): Any? =
        findNearest(p1 as Map<Float, E>)

    /**
     * The current value must have a key in the map, or the !! throws. An accepted target jumps
     * there through moveTo; an absent or rejected target animates back to the start key.
     */
    suspend fun findNearest(`$this$findNearest`: Map<Float, E>) {
        val key = KeyLookup.keyOf(`$this$findNearest`, `this$0`.currentValue())
        val startKey = key!!
        val eStartCandidate = `$this$findNearest`[
            KeyLookup.targetKey(
                `this$0`.positionState().value(),
                startKey,
                `$this$findNearest`.keys,
                `this$0`.thresholds(),
                size,
                `this$0`.speedThreshold()
            )
        ]
        if (eStartCandidate != null && `this$0`.confirmChange().invoke(eStartCandidate)) {
            `this$0`.moveTo(eStartCandidate)
            return
        }
        `this$0`.animateToPosition(startKey, `this$0`.animationSpec())
    }
}
