/*
 * Mixes float Offset and integer IntOffset arithmetic, packing every result into one Long with x
 * in the high 32 bits and y in the low 32 bits. Float coordinates are packed as raw IEEE bit
 * patterns, integer ones as two's-complement values.
 */
package app.ui

public operator fun (Offset).minus(offset: IntOffset): Offset {
	val newX = x - offset.x
	val newY = y - offset.y
	// Masking y to 32 bits keeps its sign bits from spilling into the x half.
	return Offset((newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL))
}

public fun (IntOffset).lerp(
    stop: IntOffset,
    fraction: Float
): IntOffset {
	return IntOffset(
		(lerp(x, stop.x, fraction).toLong() shl 32) or (lerp(y, stop.y, fraction).toLong() and 0xFFFFFFFFL)
	)
}

public fun IntOffset.toOffset(): Offset {
	val newX = x.toFloat()
	val newY = y.toFloat()
	return Offset((newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL))
}

public operator fun (IntOffset).plus(offset: Offset): Offset {
	val newX = offset.x + x
	val newY = offset.y + y
	return Offset((newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL))
}

/**
 * For example packInts(1, -1) gives 0x00000001FFFFFFFF; without the mask, -1 would set all 64 bits
 * and wipe out x.
 */
public fun packInts(x: Int, y: Int): IntOffset {
	return IntOffset((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))
}

public operator fun (IntOffset).minus(offset: Offset): Offset {
	val newX = x - offset.x
	val newY = y - offset.y
	return Offset((newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL))
}

public operator fun (Offset).plus(offset: IntOffset): Offset {
	val newX = x + offset.x
	val newY = y + offset.y
	return Offset((newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL))
}

/**
 * Math.round on a Float rounds half up, so (2.5, -2.5) becomes (3, -2).
 */
public fun (Offset).round(): IntOffset {
	val roundedX = Math.round(x)
	return IntOffset((roundedX.toLong() shl 32) or (Math.round(y).toLong() and 0xFFFFFFFFL))
}
