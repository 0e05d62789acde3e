/*
 * Wraps an inner modifier between two ProfilingOptions elements sharing the same defaults,
 * combiner and record flag, the first with LongSelector and the second with SizePacker, and builds
 * a spring policy from fixed parameters.
 */
package app.ui

val defaultCombiner: PairCombiner2 = BinaryOpSelector(0)

fun Modifier.combineFlows(
    defaultArgs: DefaultArgsInterface,
    inner: Modifier = Modifier,
    combiner: PairCombiner2 = defaultCombiner,
    record: Boolean = false
): Modifier = then(
    ProfilingOptions(
        defaultArgs,
        combiner,
        LongSelector,
        andRecord = record
    )
).then(
    inner
).then(
    ProfilingOptions(
        defaultArgs,
        combiner,
        SizePacker,
        andRecord = record
    )
)

/**
 * Both arguments are ignored; the result depends only on the constants and the default layout's
 * insets.
 */
fun createSpring(
    a: LayoutInfo,
    b: LayoutInfo
) = Policies.spring(1f, 400f, ThresholdDefaults.defaultInsets(LayoutInfo.defaultLayout))

fun placeholder() {}

fun createSpringDefault(
    a: LayoutInfo,
    b: LayoutInfo
) = createSpring(a, b)
