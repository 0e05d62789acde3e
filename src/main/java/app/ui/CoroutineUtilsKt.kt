/*
 * Module-level defaults and helpers for animation specs: shared default instances, a predicate
 * that reports false for any input, a suspend helper that runs a timed animation into a collector,
 * and Modifier extensions that append a DrawOptions element to the chain.
 */
package app.ui

internal val defaultEasing = ContextElementImpl2()

internal val predicateDefault = NotEqualsPredicate2

internal val identityMapper = IdentityFloatMapper()

internal val noOpScope = UnitScale2()

internal const val DEFAULT_SCALE = 1f

internal fun isNeverEnabled(tracked: ScrollAnimationBase?): Boolean = false

internal suspend fun awaitFrame(
    parent: AnimationSpec2,
    durationMillis: Long,
): Offset {
    // The collector is filled by delayedAnimate inside parent.runIn; its aborted field is then
    // passed to parent.valueAt to produce the returned Offset.
    val collector = FloatHolder3()
    parent.runIn(Job4.Default) {
        it.delayedAnimate(durationMillis, collector, null)
    }
    return parent.valueAt(collector.aborted)
}

/**
 * Shortcut for createSpecFromParams with no ScrollEffect and no speed provider; every other
 * default matches.
 */
internal fun Modifier.createSpec(
    config: SliderConfig,
    track: Alignment4,
    anchor: Boolean = true,
    effect: Boolean = false,
    value: ScrollAnimationBase? = null,
    trackValue: ChunkSource? = null,
): Modifier = createSpecFromParams(config, track, null, anchor, effect, value, trackValue)

internal fun Modifier.createSpecFromParams(
    config: SliderConfig,
    track: Alignment4,
    effect: ScrollEffect?,
    anchor: Boolean = true,
    effectDirection: Boolean = false,
    value: ScrollAnimationBase? = null,
    trackValue: ChunkSource? = null,
    speed: FloatSpecProvider? = null,
): Modifier =
    this.then(
        DrawOptions(
            config,
            track,
            effect,
            anchor,
            effectDirection,
            value,
            trackValue,
            speed,
        ),
    )
