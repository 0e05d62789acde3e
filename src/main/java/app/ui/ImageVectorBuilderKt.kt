/*
 * Inline factory helpers for FloatObjectHashMap. They cover one shared empty instance, empty or
 * block-filled maps, and maps built from one to five (step, index) pairs, with addStep called once
 * per pair in argument order. Most helpers come in pairs with the same body: the build, get and
 * stepMapOf forms return the map typed as FloatKeyMap, and createEmptyMap and the createXxx step
 * forms return it as FloatObjectHashMap. Because the functions are inline, each body is copied
 * into its caller.
 */
package app.ui

/**
 * The map is created once with capacity 0, and getEmptyMap and stepMapOf return this same instance
 * on every call.
 */
@JvmField
val EmptyMap: FloatObjectHashMap = FloatObjectHashMap(0)

inline fun getEmptyMap(): FloatKeyMap = EmptyMap

inline fun stepMapOf(): FloatKeyMap = EmptyMap

inline fun createEmptyMap(): FloatObjectHashMap = FloatObjectHashMap()

/**
 * The block fills a fresh map before it is returned, so the map holds only what the block adds.
 */
inline fun buildEmptyMap(block: (FloatObjectHashMap) -> Unit): FloatKeyMap {
    val m = FloatObjectHashMap()
    block(m)
    return m
}

inline fun createStepMap(step: Float, idx: Int): FloatKeyMap {
    val m = FloatObjectHashMap()
    m.addStep(step, idx)
    return m
}

/**
 * This is the only builder that passes a capacity to the constructor, and the others use the
 * default constructor.
 */
inline fun buildStepMap(initialCapacity: Int, block: (FloatObjectHashMap) -> Unit): FloatKeyMap {
    val m = FloatObjectHashMap(initialCapacity)
    block(m)
    return m
}

inline fun createMutableStepMap(step: Float, idx: Int): FloatObjectHashMap {
    val m = FloatObjectHashMap()
    m.addStep(step, idx)
    return m
}

/**
 * The pairs are added in argument order, so (s1, i1) always goes in before (s2, i2).
 */
inline fun buildTwoSteps(s1: Float, i1: Int, s2: Float, i2: Int): FloatKeyMap {
    val m = FloatObjectHashMap()
    m.addStep(s1, i1)
    m.addStep(s2, i2)
    return m
}

inline fun createTwoSteps(s1: Float, i1: Int, s2: Float, i2: Int): FloatObjectHashMap {
    val m = FloatObjectHashMap()
    m.addStep(s1, i1)
    m.addStep(s2, i2)
    return m
}

inline fun createThreeSteps(s1: Float, i1: Int, s2: Float, i2: Int, s3: Float, i3: Int): FloatObjectHashMap {
    val m = FloatObjectHashMap()
    m.addStep(s1, i1)
    m.addStep(s2, i2)
    m.addStep(s3, i3)
    return m
}

inline fun buildThreeSteps(s1: Float, i1: Int, s2: Float, i2: Int, s3: Float, i3: Int): FloatKeyMap {
    val m = FloatObjectHashMap()
    m.addStep(s1, i1)
    m.addStep(s2, i2)
    m.addStep(s3, i3)
    return m
}

inline fun buildFourSteps(s1: Float, i1: Int, s2: Float, i2: Int, s3: Float, i3: Int, s4: Float, i4: Int): FloatKeyMap {
    val m = FloatObjectHashMap()
    m.addStep(s1, i1)
    m.addStep(s2, i2)
    m.addStep(s3, i3)
    m.addStep(s4, i4)
    return m
}

inline fun createFourSteps(s1: Float, i1: Int, s2: Float, i2: Int, s3: Float, i3: Int, s4: Float, i4: Int): FloatObjectHashMap {
    val m = FloatObjectHashMap()
    m.addStep(s1, i1)
    m.addStep(s2, i2)
    m.addStep(s3, i3)
    m.addStep(s4, i4)
    return m
}

inline fun buildFiveSteps(
    s1: Float, i1: Int, s2: Float, i2: Int, s3: Float, i3: Int, s4: Float, i4: Int, s5: Float, i5: Int
): FloatKeyMap {
    val m = FloatObjectHashMap()
    m.addStep(s1, i1)
    m.addStep(s2, i2)
    m.addStep(s3, i3)
    m.addStep(s4, i4)
    m.addStep(s5, i5)
    return m
}

inline fun createFiveSteps(
    s1: Float, i1: Int, s2: Float, i2: Int, s3: Float, i3: Int, s4: Float, i4: Int, s5: Float, i5: Int
): FloatObjectHashMap {
    val m = FloatObjectHashMap()
    m.addStep(s1, i1)
    m.addStep(s2, i2)
    m.addStep(s3, i3)
    m.addStep(s4, i4)
    m.addStep(s5, i5)
    return m
}
