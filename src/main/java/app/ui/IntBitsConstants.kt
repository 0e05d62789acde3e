package app.ui

/**
 * Defines a shared Token and helpers that pack a value above bit 29 and keep the low 29 bits.
 */
@JvmField
val TOKEN = Token("")

const val SHIFT_BITS = 29
const val MASK_HIGH = 0x1FFFFFFF
const val MASK_LOW = 0x1FFFFFFF

const val ZERO = 0
const val ONE = 1
const val TWO = 2

/**
 * shiftAndMerge(1, 5) gives 536870917, and extractHighBits of that gives 1; b must stay below 2^29
 * or it carries into the high part.
 */
fun shiftAndMerge(a: Int, b: Int) = (a shl SHIFT_BITS) + b

fun extractHighBits(packed: Int) = packed shr SHIFT_BITS

fun invertMask(mask: Int) = mask and MASK_LOW
