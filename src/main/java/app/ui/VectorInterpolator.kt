/*
 * Interpolates a vector value element by element, passing each index to the matching item from
 * itemProvider. Each of the three value-producing methods keeps its own lazily made output vector.
 * That vector is copied from one of the inputs on the first call and then overwritten in place, so
 * every call returns the same instance and the previous result changes.
 */
package app.ui

internal class VectorInterpolator<V : CacheValue>(
    itemProvider: ItemProvider
) : FlowBuilderBase<V> {
    private val itemProvider = itemProvider

    private lateinit var dummy: V
    private lateinit var blendCache: V
    private lateinit var elementOps: V

    /**
     * Wraps the source in ConstantProvider3Impl, which then serves as the item provider.
     */
    constructor(source: ConstantSource) : this(ConstantProvider3Impl(source))

    override fun interpolate(t: Long, before: V, after: V, blend: V): V {
        if (!::dummy.isInitialized) {
            dummy = ValueHelper.copyVector(before)
        }

        // The loop runs over the cached vector's size, so before, after and blend must have at
        // least that many elements.
        for (i in 0..<dummy.size()) {
            dummy.set(
                i,
                itemProvider.get(i).compute(t, before.get(i), after.get(i), blend.get(i))
            )
        }

        return dummy
    }

    /**
     * The result is the longest element duration, or 0 for an empty vector; for example, element
     * durations of 100, 250 and 40 give 250.
     */
    override fun duration(left: V, right: V, blend: V): Long {
        var longestDuration: Long = 0
        for (i in 0..<left.size()) {
            longestDuration = Math.max(
                longestDuration,
                itemProvider.get(i).duration(
                    left.get(i),
                    right.get(i),
                    blend.get(i)
                )
            )
        }
        return longestDuration
    }

    override fun interpolateBlend(t: Long, before: V, after: V, blend: V): V {
        if (!::blendCache.isInitialized) {
            blendCache = ValueHelper.copyVector(blend)
        }

        for (i in 0..<blendCache.size()) {
            blendCache.set(
                i,
                itemProvider.get(i).blend(
                    t,
                    before.get(i),
                    after.get(i),
                    blend.get(i)
                )
            )
        }

        return blendCache
    }

    override fun interpolateBlendOnly(left: V, right: V, blend: V): V {
        if (!::elementOps.isInitialized) {
            elementOps = ValueHelper.copyVector(blend)
        }

        for (i in 0..<elementOps.size()) {
            elementOps.set(
                i,
                itemProvider.get(i).interpolate(
                    left.get(i),
                    right.get(i),
                    blend.get(i)
                )
            )
        }

        return elementOps
    }

    companion object {
        const val SIZE: Int = 8
    }
}
