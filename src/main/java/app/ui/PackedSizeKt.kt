package app.ui

// Packs the value into the high 32 bits; the low 32 bits stay zero.
fun packInt(
    value: Int
): PackedInts = PackedInts(value.toLong() shl 32 or (0L and 0xFFFFFFFFL))

fun unpackHigh(value: Long): Int = (value shr 32).toInt()
