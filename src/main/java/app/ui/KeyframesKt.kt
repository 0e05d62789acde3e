/*
 * Factory helpers that create a KeyframesBuilder and add one to five (frame, value) pairs by
 * calling frame in argument order. Some helpers return the builder type and others return
 * u86a_u1aca_2, which the builder is assigned to. emptyKeyframes and keyframesOfNone both return
 * one shared builder created with a duration of 0. buildKeyframes and buildKeyframesWithDuration
 * run a caller block on a new builder.
 */
package app.ui

/**
 * Returns a new builder on each call, unlike emptyKeyframes, which reuses one instance.
 */
fun <V> createKeyframes(): KeyframesBuilder<V> = KeyframesBuilder()

/**
 * The builder is created with its no-argument constructor, then block configures it, and the
 * builder itself is returned as the spec type.
 */
fun <V> buildKeyframes(block: KeyframesBuilder<V>.() -> Unit): u86a_u1aca_2<V> {
    return KeyframesBuilder<V>().apply(block)
}

/**
 * Every call, for any V, returns the same defaultBuilder instance; the cast changes only the
 * static type.
 */
@Suppress("UNCHECKED_CAST")
fun <V> emptyKeyframes(): u86a_u1aca_2<V> = defaultBuilder as u86a_u1aca_2<V>

/**
 * Returns the same shared instance as emptyKeyframes.
 */
@Suppress("UNCHECKED_CAST")
fun <V> keyframesOfNone(): u86a_u1aca_2<V> = defaultBuilder as u86a_u1aca_2<V>

fun <V> keyframesOfOne(
    frame1: Float,
    value1: V,
): u86a_u1aca_2<V> {
    return createKeyframes<V>().apply {
        frame(frame1, value1)
    }
}

fun <V> keyframesOfOneBuilder(
    frame1: Float,
    value1: V,
): KeyframesBuilder<V> {
    return createKeyframes<V>().apply {
        frame(frame1, value1)
    }
}

fun <V> keyframesOfTwo(
    frame1: Float,
    value1: V,
    frame2: Float,
    value2: V,
): u86a_u1aca_2<V> {
    return createKeyframes<V>().apply {
        // These helpers do not sort or check frame values; for example, (0.5f, a, 0.2f, b) calls
        // frame(0.5f, a) and then frame(0.2f, b).
        frame(frame1, value1)
        frame(frame2, value2)
    }
}

fun <V> keyframesOfTwoBuilder(
    frame1: Float,
    value1: V,
    frame2: Float,
    value2: V,
): KeyframesBuilder<V> {
    return createKeyframes<V>().apply {
        frame(frame1, value1)
        frame(frame2, value2)
    }
}

/**
 * Unlike the one-pair and two-pair unsuffixed helpers, this three-pair version returns the
 * builder; keyframesOfThreeSpec returns the spec type.
 */
fun <V> keyframesOfThree(
    frame1: Float,
    value1: V,
    frame2: Float,
    value2: V,
    frame3: Float,
    value3: V,
): KeyframesBuilder<V> {
    return createKeyframes<V>().apply {
        frame(frame1, value1)
        frame(frame2, value2)
        frame(frame3, value3)
    }
}

fun <V> keyframesOfThreeSpec(
    frame1: Float,
    value1: V,
    frame2: Float,
    value2: V,
    frame3: Float,
    value3: V,
): u86a_u1aca_2<V> {
    return createKeyframes<V>().apply {
        frame(frame1, value1)
        frame(frame2, value2)
        frame(frame3, value3)
    }
}

fun <V> keyframesOfFour(
    frame1: Float,
    value1: V,
    frame2: Float,
    value2: V,
    frame3: Float,
    value3: V,
    frame4: Float,
    value4: V,
): KeyframesBuilder<V> {
    return createKeyframes<V>().apply {
        frame(frame1, value1)
        frame(frame2, value2)
        frame(frame3, value3)
        frame(frame4, value4)
    }
}

fun <V> keyframesOfFourSpec(
    frame1: Float,
    value1: V,
    frame2: Float,
    value2: V,
    frame3: Float,
    value3: V,
    frame4: Float,
    value4: V,
): u86a_u1aca_2<V> {
    return createKeyframes<V>().apply {
        frame(frame1, value1)
        frame(frame2, value2)
        frame(frame3, value3)
        frame(frame4, value4)
    }
}

/**
 * This unsuffixed five-pair version returns the spec type; keyframesOfFiveBuilder returns the
 * builder.
 */
fun <V> keyframesOfFive(
    frame1: Float,
    value1: V,
    frame2: Float,
    value2: V,
    frame3: Float,
    value3: V,
    frame4: Float,
    value4: V,
    frame5: Float,
    value5: V,
): u86a_u1aca_2<V> {
    return createKeyframes<V>().apply {
        frame(frame1, value1)
        frame(frame2, value2)
        frame(frame3, value3)
        frame(frame4, value4)
        frame(frame5, value5)
    }
}

fun <V> keyframesOfFiveBuilder(
    frame1: Float,
    value1: V,
    frame2: Float,
    value2: V,
    frame3: Float,
    value3: V,
    frame4: Float,
    value4: V,
    frame5: Float,
    value5: V,
): KeyframesBuilder<V> {
    return createKeyframes<V>().apply {
        frame(frame1, value1)
        frame(frame2, value2)
        frame(frame3, value3)
        frame(frame4, value4)
        frame(frame5, value5)
    }
}

@JvmField
val defaultBuilder: KeyframesBuilder<Any?> = KeyframesBuilder(0)

/**
 * Unlike buildKeyframes, the builder is given durationMillis before block runs.
 */
fun <V> buildKeyframesWithDuration(
    durationMillis: Int,
    block: KeyframesBuilder<V>.() -> Unit,
): u86a_u1aca_2<V> = KeyframesBuilder<V>(durationMillis).apply(block)
