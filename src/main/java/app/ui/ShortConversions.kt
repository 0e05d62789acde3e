package app.ui

fun coerceShort(value: Short): Short = ShortValues.create(value)

fun fromLong(value: Long): Short = ShortValues.create(value.toInt().toShort())

fun fromByte(value: Byte): Short = ShortValues.create(value.toShort())

fun fromInt(value: Int): Short = ShortValues.create(value.toShort())
