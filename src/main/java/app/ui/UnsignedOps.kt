/*
 * Adds unsigned draws to Random2 by reinterpreting the bits of its signed byte, Int and Long
 * results. Bounded draws first check that the range is non-empty. They then flip the sign bit of
 * both bounds, draw in the signed range and flip the result back. Closed-range overloads become
 * half-open calls.
 */
package app.ui

import kotlin.IgnorableReturnValue

/**
 * Fills the array in place through its signed byte view and returns the same array, so the result
 * may be ignored.
 */
@IgnorableReturnValue
public fun Random2.readBytes(data: UByteArray): UByteArray {
    this.fill(data.asByteArray())
    return data
}

@IgnorableReturnValue
public fun Random2.readBytesWith(
    data: UByteArray,
    fromIndex: Int = 0,
    toIndex: Int = data.size
): UByteArray {
    this.fill(data.asByteArray(), fromIndex, toIndex)
    return data
}

public fun Random2.readBytesOf(size: Int): UByteArray = this.nextBytes(size).asUByteArray()

public fun Random2.readUInt(): UInt = this.readInt().toUInt()

public fun Random2.readUInt(until: UInt): UInt = this.readUInt(0u, until)

public fun Random2.readUInt(from: UInt, until: UInt): UInt {
    checkRangeInt(from, until)
    // Flipping the sign bit maps unsigned order onto signed order for the signed generator
    val signedFrom = from.toInt() xor Int.MIN_VALUE
    val signedUntil = until.toInt() xor Int.MIN_VALUE
    return (this.readIntIn(signedFrom, signedUntil) xor Int.MIN_VALUE).toUInt()
}

public fun Random2.readUInt(range: UIntRange): UInt {
    if (range.isEmpty()) {
        throw IllegalArgumentException("" + range)
    }
    return when {
        // last + 1u cannot overflow here. If last is the maximum, the range shifts down one and
        // the result up one: 5u..UInt.MAX_VALUE draws from 4u until MAX and adds 1u. A range
        // covering every value falls through to the unbounded draw.
        range.last < UInt.MAX_VALUE -> this.readUInt(range.first, range.last + 1u)
        range.first > UInt.MIN_VALUE -> this.readUInt(range.first - 1u, range.last) + 1u
        else -> this.readUInt()
    }
}

public fun Random2.readULong(): ULong = this.readLong().toULong()

public fun Random2.readULong(until: ULong): ULong = this.readULong(0uL, until)

public fun Random2.readULong(from: ULong, until: ULong): ULong {
    checkRangeLong(from, until)
    // Flipping the sign bit maps unsigned order onto signed order for the signed generator
    val signedFrom = from.toLong() xor Long.MIN_VALUE
    val signedUntil = until.toLong() xor Long.MIN_VALUE
    return (this.readLongIn(signedFrom, signedUntil) xor Long.MIN_VALUE).toULong()
}

public fun Random2.readULong(range: ULongRange): ULong {
    if (range.isEmpty()) {
        throw IllegalArgumentException("" + range)
    }
    return when {
        // Same three cases as the UInt overload, at 64-bit width.
        range.last < ULong.MAX_VALUE -> this.readULong(range.first, range.last + 1uL)
        range.first > ULong.MIN_VALUE -> this.readULong(range.first - 1uL, range.last) + 1uL
        else -> this.readULong()
    }
}

public fun checkRangeInt(from: UInt, until: UInt) {
    // Equal bounds make an empty half-open range, so they throw too.
    if (until <= from) {
        throw IllegalArgumentException(rangeErrorMessage(from, until).toString())
    }
}

public fun checkRangeLong(from: ULong, until: ULong) {
    if (until <= from) {
        throw IllegalArgumentException(rangeErrorMessage(from, until).toString())
    }
}
