/*
 * Turns a container size, wavelength and gap, all in pixels, into an ImmutableFloatList spec.
 * computeSegments splits the container into equal steps and sizes the amplitude from the leftover
 * through fitSize. computeFitSegments asks WeightedRange.findRange for a layout; when that layout
 * has more than targetCount segments, it lowers the levels and searches again. Both paths return
 * an empty list when the container or wavelength is zero. Otherwise both end in buildSpecFor,
 * which wraps the chosen range in a SegmentSpec for InterpolationKt.buildSpec.
 */
package app.ui

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

object LayoutCalculator {
    fun computeSegments(
        density: PixelDensity,
        containerSizePx: Float,
        wavelengthPx: Float,
        gapPx: Float
    ): ImmutableFloatList {
        if (containerSizePx == 0f || wavelengthPx == 0f) return InterpolationKt.empty()
        // A step is one wavelength plus the gap, capped at the container size. For example,
        // container 110, wavelength 20 and gap 5 give a step of 25.
        val step = min(wavelengthPx + gapPx, containerSizePx)
        // floor(110 / 25) gives 4 segments, and max keeps at least one.
        val segments = max(1, floor(containerSizePx / step).toInt())
        // The leftover after whole steps is 110 - 4 * 25 = 10, so hasRemaining is 1; a container
        // of 100 would leave 0 and set the flag to 0.
        val remaining = containerSizePx - segments * step
        val hasRemaining = if (remaining > 0f) 1 else 0
        val minSizePx = density.toPx(IndicatorDefaults.getMinSize())
        val amplitude = fitSize(minSizePx, step, remaining)
        val range = WeightedRange(0, 0f, 0, amplitude, hasRemaining, step, segments)
        // Padding is the smaller of the minimum size and the wavelength, raised to half the
        // amplitude when that is larger.
        val padding = max(min(minSizePx, wavelengthPx), amplitude * 0.5f)
        return buildSpecFor(containerSizePx, gapPx, padding, minSizePx, range)
    }

    /**
     * The amplitude grows to 1.5 times the leftover when that beats the given minimum, but it is
     * capped at 85% of a step. With step 25, remaining 10 and minimum 8, fitted is 15, which is at
     * most 21.25, so 15 is returned. A minimum of 30 would exceed 21.25 and give max(21.25, 12) =
     * 21.25.
     */
    fun fitSize(amplitude: Float, step: Float, remaining: Float): Float {
        val fitted = max(1.5f * remaining, amplitude)
        val limit = step * 0.85f
        return if (fitted > limit) max(limit, remaining * 1.2f) else fitted
    }

    fun computeFitSegments(
        density: PixelDensity,
        containerSizePx: Float,
        wavelengthPx: Float,
        gapPx: Float,
        targetCount: Int,
        startSpacingPx: Float = density.toPx(IndicatorDefaults.getStartSpacing()),
        endSpacingPx: Float = density.toPx(IndicatorDefaults.getEndSpacing())
    ): ImmutableFloatList {
        if (containerSizePx == 0f || wavelengthPx == 0f) return InterpolationKt.empty()
        val levelCandidates = intArrayOf(1, 0)
        val amplitudeCandidates = intArrayOf(1)
        // The wavelength is capped at the container size before the gap and period are derived
        // from it.
        val usedWavelength = min(wavelengthPx, containerSizePx)
        val usedGap = MathUtils2.clamp(usedWavelength / 3f, startSpacingPx, endSpacingPx)
        // The period is the mean of the used wavelength and the used gap.
        val usedPeriod = (usedWavelength + usedGap) / 2f
        // validLevels allows level 1 only when the container holds at least twice the start
        // spacing; otherwise it allows only level 0.
        val hasMiddleSegments = containerSizePx >= 2f * startSpacingPx
        val validLevels = if (hasMiddleSegments) amplitudeCandidates else intArrayOf(0)
        // levelCandidates sums to 1, so exactly one period is taken off the container.
        val usableSize = containerSizePx - ArrayUtils2.sum(levelCandidates) * usedPeriod
        val blendRatio = BuilderUtils.computeMax(
            endSpacingPx,
            ArrayUtils2.sum(validLevels),
            usableSize,
            usedWavelength
        )
        // wrapsAround is at least one, and a larger floored ratio shortens the waviness list.
        val wrapsAround = max(1, floor(blendRatio).toInt())
        val totalSegments = ceil(containerSizePx / usedWavelength).toInt() - wrapsAround + 1
        // The candidates descend from ceil(container / wavelength). With container 100, wavelength
        // 30 and wrapsAround 1, totalSegments is 4 and waviness is 4, 3, 2, 1; wrapsAround 3
        // leaves only 4, 3.
        val waviness = IntArray(totalSegments) { idx ->
            ceil(containerSizePx / usedWavelength).toInt() - idx
        }
        val stopIndicatorSize = density.toPx(IndicatorDefaults.getMinSize())
        var match = WeightedRange.findRange(
            contentSizePx = containerSizePx,
            gapPx = gapPx,
            amplitudeCandidatesPx = usedGap,
            startSpacingPx = startSpacingPx,
            endSpacingPx = endSpacingPx,
            validLevels = validLevels,
            centerlinePx = usedPeriod,
            levelCandidates = levelCandidates,
            desiredWavelengthPx = usedWavelength,
            validWaviness = waviness
        )
        // The surplus is dropped one unit at a time, first from levelA down to 0 and then from
        // levelB down to 1. An iteration that can lower neither still counts toward the surplus.
        if (match != null && match.getCount() > targetCount) {
            var needToRemove = match.getCount() - targetCount
            var level = match.getLevelA()
            var wave = match.getLevelB()
            while (needToRemove > 0) {
                if (level > 0) {
                    level -= 1
                } else if (wave > 1) {
                    wave -= 1
                }
                needToRemove -= 1
            }
            // The search runs again with the trimmed values only: level becomes the single valid
            // level and wave the single level candidate. For example, count 5, target 3, levelA 1
            // and levelB 4 become level 0 and wave 3.
            match = WeightedRange.findRange(
                contentSizePx = containerSizePx,
                gapPx = gapPx,
                amplitudeCandidatesPx = usedGap,
                startSpacingPx = startSpacingPx,
                endSpacingPx = endSpacingPx,
                validLevels = intArrayOf(level),
                centerlinePx = usedPeriod,
                levelCandidates = intArrayOf(wave),
                desiredWavelengthPx = usedWavelength,
                validWaviness = waviness
            )
        }
        if (match == null) return InterpolationKt.empty()
        // The stop indicator size is passed as both the amplitude and the stop size.
        return buildSpecFor(containerSizePx, gapPx, stopIndicatorSize, stopIndicatorSize, match)
    }

    /**
     * This final step is shared by both computations and always uses END easing.
     */
    fun buildSpecFor(
        containerSizePx: Float,
        gapPx: Float,
        amplitudePx: Float,
        stopIndicatorSizePx: Float,
        range: WeightedRange
    ): ImmutableFloatList {
        val spec = SegmentSpec(amplitudePx, range, stopIndicatorSizePx)
        return InterpolationKt.buildSpec(
            containerSizePx,
            gapPx,
            IntValue4.END.toEasing(),
            spec
        )
    }

}
