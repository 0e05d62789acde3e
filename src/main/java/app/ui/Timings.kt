/*
 * Immutable bundle of nine Long values with plain accessors, some of which alias the same field:
 * startValue and originValue both return start, holdValue and holdValueAlt return hold, and
 * midValue and midValueAlt return mid.
 */
package app.ui

public class Timings(
    public val start: Long,
    public val rise: Long,
    public val fall: Long,
    public val hold: Long,
    public val mid: Long,
    public val peak: Long,
    public val drop: Long,
    public val step: Long,
    public val limit: Long,
) {
    public fun riseValue(): Long = rise

    public fun startValue(): Long = start

    public fun originValue(): Long = start

    public fun peakValue(): Long = peak

    public fun limitValue(): Long = limit

    public fun holdValue(): Long = hold

    public fun fallValue(): Long = fall

    /**
     * The Boolean picks one of two fields: true gives fall and false gives step. peakOrLimit and
     * riseOrDrop follow the same pattern.
     */
    public fun fallOrStep(z: Boolean): Long {
        return if (z) fall else step
    }

    public fun peakOrLimit(z: Boolean): Long {
        return if (z) peak else limit
    }

    public fun midValue(): Long = mid

    public fun stepValue(): Long = step

    public fun holdValueAlt(): Long = hold

    public fun riseOrDrop(z: Boolean): Long {
        return if (z) rise else drop
    }

    public fun dropValue(): Long = drop

    public fun midValueAlt(): Long = mid
}
