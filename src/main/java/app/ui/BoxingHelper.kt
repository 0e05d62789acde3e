/*
 * Converts each primitive receiver through dispatchConversion, which picks an IntConverter or
 * DoubleConverter body from a selector; the result is cast to Int.
 */
package app.ui

fun Int.boxInt(): Int = dispatchConversion(332154, this) as Int

fun Float.boxFloat(): Int = dispatchConversion(564658, this) as Int

fun Byte.boxByte(): Int = dispatchConversion(438439, this) as Int

fun Long.boxLong(): Int = dispatchConversion(591232, this) as Int

fun Short.boxShort(): Int = dispatchConversion(305584, this) as Int

fun Double.boxDouble(): Int = dispatchConversion(259079, this) as Int

// Selects the conversion body for the given selector.
fun dispatchConversion(i: Int, vararg args: Any?): Any? {
    // The selector's remainder against a modulus mixed with SlotStore.key() picks the branch. Each
    // branch casts args[0] to its own type, so a mismatched argument throws ClassCastException. An
    // unmatched remainder yields null, and the Int casts above then throw.
    return when (i.rem(0x866613cd.toInt() xor SlotStore.key())) {
        1 -> IntConverter.convert((args.get(0) as Byte).toInt())
        2 -> DoubleConverter.convert(args.get(0) as Double)
        3 -> DoubleConverter.convert((args.get(0) as Float).toDouble())
        4 -> IntConverter.convert(args.get(0) as Int)
        // Long is narrowed with toInt, so only its low 32 bits reach the converter.
        5 -> IntConverter.convert((args.get(0) as Long).toInt())
        6 -> IntConverter.convert((args.get(0) as Short).toInt())
        else -> null
    }
}
