/*
 * Evaluates a keyframed animation at a frame time; keyframe times in milliseconds index value and
 * easing pairs, and values between keyframes come from a MonotoneSpline built over one value row
 * per keyframe time. getValue and getVelocity both convert the frame time through Timing.compute,
 * call prepare to build or refresh the spline, locate the segment with findIndex and warp time
 * with valueAt. The spline's output is startValue for values and endValue for velocities, copies
 * made on the first prepare, so every call returns the same instance.
 */
package app.ui

class KeyframeTrack<V: CacheValue>(
    private val timeList: IntList,
    private val keyframes: KeyframeList<Pair4<V, FloatTransform3>>,
    private val size: Int,
    private val count: Int,
    private val tension: Float,
) : Track<V> {

    private var startValue: V? = null
    private var endValue: V? = null
    private var lastStart: V? = null
    private var lastEnd: V? = null
    private var slopeTable: Array<FloatArray?>? = null
    private lateinit var times: FloatArray
    private var spline: MonotoneSpline? = null

    private fun prepare(v: V, v2: V, v3: V) {
        // The first call copies the output buffers and converts keyframe times to seconds, e.g.
        // 250 ms becomes 0.25.
        if (startValue == null) {
            startValue = copyVector(v)
            endValue = copyVector(v3)
            times = FloatArray(timeList.size) { i ->
                timeList[i] / 1000f
            }
        }
        // Skip the rebuild when the spline is already cached for these start and end values.
        if (spline != null
            && lastStart == v && lastEnd == v2) {
            return
        }
        // Both flags must be read before lastStart and lastEnd are overwritten below, because they
        // decide which boundary rows to refresh.
        val sameStart = lastStart == v
        val differentEnd = lastEnd != v2
        lastStart = v
        lastEnd = v2

        val dimension = v.getDimension()
        var slopeTable = slopeTable
        if (slopeTable == null) {
            val readSize = timeList.size
            slopeTable = arrayOfNulls<FloatArray>(readSize).also { slopeTable ->
                repeat(readSize) { i ->
                    val t = timeList[i]
                    val ts = keyframes[t]
                    // Each row is the keyframe's own value; times 0 and size fall back to v and v2
                    // when no keyframe sits there, and any other time must have a keyframe or ts!!
                    // throws.
                    slopeTable[i] = when {
                        t == 0 && ts == null -> {
                            FloatArray(dimension) { j -> v[j] }
                        }
                        t == size && ts == null -> {
                            FloatArray(dimension) { j -> v2[j] }
                        }
                        else -> {
                            val first = ts!!.first
                            FloatArray(dimension) { j -> first[j] }
                        }
                    }
                }
            }
            this.slopeTable = slopeTable
        } else {
            // On later calls only the boundary rows without explicit keyframes are replaced, since
            // keyframe rows do not depend on v or v2.
            if (!sameStart && !keyframes.containsKey(0)) {
                val index0 = timeList.binarySearch(0)
                val slice0 = FloatArray(dimension) { j -> v[j] }
                slopeTable[index0] = slice0
            }
            if (differentEnd && !keyframes.containsKey(size)) {
                val indexSize = timeList.binarySearch(size)
                val sliceSize = FloatArray(dimension) { j -> v2[j] }
                slopeTable[indexSize] = sliceSize
            }
        }

        // A new spline replaces the cached one whenever the table is touched.
        spline = MonotoneSpline(times, slopeTable = slopeTable, tension = tension)
    }

    private fun getEasing(index: Int): FloatTransform3 {
        val t = timeList[index]
        val trans = keyframes[t]?.second
        return trans ?: ThemeColors.defaultTransform()
    }

    private fun valueAt(index: Int, t: Int): Float {
        // The last keyframe has no following segment, so its time is used without easing.
        val futureTime: Float = if (index < timeList.size - 1) {
            val t0 = timeList[index]
            val t1 = timeList[index + 1]
            if (t == t0) {
                // At the start of the segment the keyframe's own time is used.
                t0.toFloat()
            } else {
                // Example: t0 = 100, t1 = 300, t = 200 with a linear easing gives 0.5 * 200 + 100
                // = 200, returned as 0.2 seconds.
                val trans = getEasing(index)
                val timeDiff = (t1 - t0).toFloat()
                // Transform time fraction and convert back to a number between [t0..t1].
                trans.transform(((t - t0) / timeDiff)) * timeDiff + t0
            }
        } else {
            t.toFloat()
        }
        return (futureTime / 1000f)
    }

    private fun findIndex(t: Int): Int {
        val i = timeList.binarySearch(t)
        // binarySearch returns -(insertion point) - 1 for a missing time, so this gives the
        // keyframe before t; with times [0, 100, 300] and t = 150, -3 becomes 1. A result of -1
        // passes through unchanged.
        return if (i < -1) -(i + 2) else i
    }


    override fun getValue(frameNanos: Long, v1: V, v2: V, v3: V): V {
        val t = Timing.compute(this, frameNanos / 1_000_000L).toInt()

        val exact = keyframes[t]?.first
        if (exact != null) {
            // Exact match found.
            return exact
        }
        // Times at or beyond size return v2 and at or before 0 return v1, without touching the
        // spline.
        if (t >= size) {
            return v2
        } else if (t <= 0) {
            return v1
        }

        prepare(v1, v2, v3)
        val index = findIndex(t)

        val values = startValue!!
        val spline = spline!!
        spline.interpolate(valueAt(index, t), output = values, outputIndex = index)
        return values
    }

    override fun getSize(): Int {
        return size
    }

    override fun getCount(): Int {
        return count
    }

    override fun getVelocity(frameNanos: Long, v1: V, v2: V, v3: V): V {
        val t = Timing.compute(this, frameNanos / 1_000_000L).toInt()

        // Unlike getValue, no exact-keyframe or boundary check is made before evaluating.
        prepare(v1, v2, v3)
        val index = findIndex(t)

        val velocity = endValue!!
        val spline = spline!!
        spline.derive(
            time = valueAt(index, t),
            output = velocity,
            outputIndex = index
        )
        return velocity
    }

    companion object {
        const val DEGREE = 8
    }
}
