/*
 * Holds one animated value that advances frame by frame from a cache entry built from the start
 * value, target value and spec. update swaps in a new entry, marks the tracker active and asks for
 * a reset. The next onFrame call then takes its own time as the start, so playTime counts from
 * that frame.
 */
package app.ui

internal class AnimatedState<T, V : ArcPathNode>(
    private val tracker: InvalidationTracker, initialValue: T,
    targetValue: T, val typeConverter: TwoWayConverter<T, V>,
    spec: ResultMapper<T>, val label: String
) : ValueProvider3<T> {
    private var startTime: Long = 0
    private val _value = mutableValueHolderOf(initialValue)
    override var value: T
        get() = _value.value
        set(value) {
            _value.value = value
        }

    var isFinished = false
    private var needsReset = false
    var initialValue = initialValue
    var targetValue = targetValue
    var spec = spec
        private set
    var entry: CacheEntry<T, V> = CacheEntry(spec, typeConverter, initialValue, targetValue)

    fun update(initialValue: T, targetValue: T, resultMapper: ResultMapper<T>) {
        this.initialValue = initialValue
        this.targetValue = targetValue
        spec = resultMapper
        entry = CacheEntry(spec, typeConverter, initialValue, targetValue)
        tracker.setActive(true)
        isFinished = false
        needsReset = true
    }

    fun onFrame(time: Long) {
        tracker.setActive(false)
        // The first frame after update, resetToTarget or markNeedsReset becomes time zero. For
        // example, a reset followed by a frame at 1000 and then one at 1016 gives a playTime of
        // 16.
        if (needsReset) {
            needsReset = false
            startTime = time
        }

        val  playTime = time - startTime
        value = entry.valueAt(playTime)
        isFinished = entry.isFinishedAt(playTime)
    }

    fun resetToTarget() {
        value = entry.getHigh()
        needsReset = true
    }

    fun markNeedsReset() {
        needsReset = true
    }
}
