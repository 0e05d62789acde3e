/*
 * Saturating arithmetic on Long time readings combined with kotlin.time Durations, where
 * Long.MIN_VALUE and Long.MAX_VALUE act as negative and positive infinity. addSaturating clamps
 * overflowing sums to those bounds. It hands durations too large for the unit to addInHalves and
 * rejects opposite infinities through checkInfiniteSum. diffSaturating, finiteDiff and originsDiff
 * turn differences of readings back into Durations, mapping saturated inputs and overflow to
 * infinite ones.
 */
package app.ui

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// True for Long.MIN_VALUE and Long.MAX_VALUE, the values that stand for infinite readings.
fun Long.isSaturated(): Boolean = ((this - 1) or 1) == Long.MAX_VALUE

fun infinityOf(value: Long): Duration = if (value < 0) Duration.NEGATIVE_INFINITE else Duration.INFINITE

/**
 * Throws when an infinite duration has the opposite sign of a saturated value, because adding
 * opposite infinities has no answer; otherwise the saturated value is kept.
 */
fun checkInfiniteSum(value: Long, duration: Duration, durationInUnit: Long): Long {
    if (duration.isInfinite() && (value xor durationInUnit) < 0) {
        throw IllegalArgumentException(StringCrypt.decode("", (KeySeed.value() xor 0x71ea).toShort()))
    }
    return value
}

fun addSaturating(value: Long, unit: DurationUnit, duration: Duration): Long {
    val durationInUnit = duration.toLong(unit)
    return when {
        value.isSaturated() -> checkInfiniteSum(value, duration, durationInUnit)
        durationInUnit.isSaturated() -> addInHalves(value, unit, duration)
        else -> {
            // Example: value = Long.MAX_VALUE - 1 plus durationInUnit = 5 wraps to a negative
            // result, so the clamp below returns Long.MAX_VALUE.
            val result = value + durationInUnit
            // Both operands differ in sign from the result: the sum overflowed.
            if (((value xor result) and (durationInUnit xor result)) < 0) {
                if (value < 0) Long.MIN_VALUE else Long.MAX_VALUE
            } else {
                result
            }
        }
    }
}

/**
 * Adds a duration too large for the unit in two halves so that each step can saturate on its own;
 * if even the half saturates, that saturated half is returned.
 */
fun addInHalves(value: Long, unit: DurationUnit, duration: Duration): Long {
    val half = duration / 2
    val halfInUnit = half.toLong(unit)
    return if (!halfInUnit.isSaturated()) {
        addSaturating(addSaturating(value, unit, half), unit, duration - half)
    } else {
        halfInUnit
    }
}

fun diffSaturating(value: Long, origin: Long, unit: DurationUnit): Duration =
    if (origin.isSaturated()) -infinityOf(origin) else finiteDiff(value, origin, unit)

fun finiteDiff(value1: Long, value2: Long, unit: DurationUnit): Duration {
    val result = value1 - value2
    // Negative only when the operands differ in sign and the result's sign differs from value1,
    // which means the subtraction overflowed. The wrapped result then has the opposite sign of the
    // true difference, so the coarse-unit branch negates infinityOf(result).
    return if (((result xor value1) and (result xor value2).inv()) < 0) {
        val millis = DurationUnit.MILLISECONDS
        // Below milliseconds, splitting each reading keeps both parts in range, so the exact
        // difference survives; for nanoseconds, unitsInMilli is 1,000,000.
        if (unit < millis) {
            // Split the difference into whole milliseconds and a remainder in the finer unit.
            val unitsInMilli = 1L.toDuration(millis).toLong(unit)
            val resultMs = value1 / unitsInMilli - value2 / unitsInMilli
            val resultUnit = value1 % unitsInMilli - value2 % unitsInMilli
            resultMs.toDuration(millis) + resultUnit.toDuration(unit)
        } else {
            -infinityOf(result)
        }
    } else {
        result.toDuration(unit)
    }
}

fun originsDiff(origin1: Long, origin2: Long, unit: DurationUnit): Duration =
    when {
        // Two equal saturated origins give zero instead of a difference of infinities.
        origin2.isSaturated() -> if (origin1 == origin2) Duration.ZERO else -infinityOf(origin2)
        origin1.isSaturated() -> infinityOf(origin1)
        else -> finiteDiff(origin1, origin2, unit)
    }
