package app.ui

/** Shared empty [Interpolator2]. */
private val Empty: Interpolator2 = ValueCurve(0)

/** Empty mutable [ValueCurve] for incremental filling. */
fun vectorBuilder(): ValueCurve = ValueCurve()

/** Build a vector with default capacity by running [block] on it. */
fun buildVector(block: ValueCurve.() -> Unit): Interpolator2 =
    ValueCurve().apply(block)

/** Singleton empty [Interpolator2]. */
fun emptyVector(): Interpolator2 = Empty

/** Singleton empty [Interpolator2]. */
fun emptyVectorCopy(): Interpolator2 = Empty

/** Build a vector pre-sized to [initialCapacity]. */
fun buildVectorSized(initialCapacity: Int, block: ValueCurve.() -> Unit): Interpolator2 =
    ValueCurve(initialCapacity).apply(block)

/** Vector of two floats. */
fun vectorOfTwoAlias(v1: Float, v2: Float): Interpolator2 = vectorOfTwo(v1, v2)

/** Vector of two floats. */
fun vectorOfTwo(v1: Float, v2: Float): ValueCurve = ValueCurve(2).apply {
    add(v1)
    add(v2)
}

/** Vector of three floats. */
fun vectorOfThreeAlias(v1: Float, v2: Float, v3: Float): Interpolator2 = vectorOfThree(v1, v2, v3)

/** Vector of three floats. */
fun vectorOfThree(v1: Float, v2: Float, v3: Float): ValueCurve = ValueCurve(3).apply {
    add(v1)
    add(v2)
    add(v3)
}

/** Wraps [v] in a unary [ValueCurve]. */
fun vectorOfOne(v: Float): ValueCurve = ValueCurve(1).apply { add(v) }

/** Vector from a single Float (alias). */
fun vectorFromFloat(v: Float): Interpolator2 = vectorOfOne(v)

/** Vector of [vs] in order. */
fun vectorOfArray(vararg vs: Float): Interpolator2 =
    ValueCurve(vs.size).apply { addAll(size, vs) }

/** Vector of [vs] in order. */
fun vectorOfArrayAlt(vararg vs: Float): ValueCurve =
    ValueCurve(vs.size).apply { addAll(size, vs) }
