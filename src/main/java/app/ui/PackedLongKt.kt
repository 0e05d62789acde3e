package app.ui

// High 32 bits hold leftInt, low 32 bits hold rightInt.
internal fun pack(leftInt: Int, rightInt: Int): Long {
    return leftInt.toLong() shl Int.SIZE_BITS or (rightInt.toLong() and 0xFFFFFFFFL)
}

internal inline val Long.leftInt
    get() = (this ushr 32).toInt()

internal inline val Long.rightInt
    get() = toInt()
