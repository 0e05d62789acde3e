/*
 * Holds two named tokens and a routing function that builds mutex states and returns those tokens.
 * Each public helper passes a fixed mode number plus its arguments to route and casts the result.
 * route picks a branch from the remainder of that number modulo a divisor read from SlotStore at
 * call time. withLock runs a block between lock and unlock with the same owner.
 */
package app.ui

const val OP_CREATE = 2

const val OP_SIGNAL = 2

const val FLAG_ONE = 1

const val FLAG_ZERO = 0

const val MASK_ZERO = 0

const val MASK_ONE = 1

@JvmField
val Primary: NamedToken = run {
    // Decodes the token name code point by code point.
    val seed = SeedSource.seed()
    // Since (-18994).inv() equals 0x4a31, this is the bitwise complement of seed xor 0x4a31,
    // truncated to a Short.
    val base = (((-18994).inv() and seed) or (seed.inv() and 0x4a31.inv())).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val point = reader.next()
        val codec = CharCodec.of(point)
        val offset = codec.offsetOf(point)
        // The key index wraps around the key table, so with two keys the fourth code point (count
        // 3) uses keys[1].
        val key = StringCrypt.keys[count % StringCrypt.keys.size].toInt()
        // The base is added twice plus the position, XORed with the key, and the codec's offset is
        // then added back before mapping to a character.
        codes[count] = codec.charOf(((base + base + count) xor key) + offset)
        count++
    }
    // Only the first count slots are filled, so the string is cut to that length.
    NamedToken(String(codes, 0, count))
}

@JvmField
val Secondary: NamedToken = NamedToken(
    CryptoUtils.decodeString("", (OffsetNibble.seed() xor 0xfffffad6.toInt()).toShort(), (OffsetNibble.seed() xor 0xffff89c9.toInt()).toShort())
)

/**
 * Arguments arrive in route as args[0] = signal, args[1] = flags, args[2] = extra.
 */
fun createState(signal: Boolean, flags: Int, extra: Any?): Mutex =
    route(212579, signal, flags, extra) as Mutex

fun stateOf(signal: Boolean): Mutex =
    route(358724, signal) as Mutex

suspend inline fun <T> Mutex.withLock(owner: Any? = null, block: () -> T): T {
    lock(owner)
    try {
        return block()
    } finally {
        unlock(owner)
    }
}

fun primaryToken(): NamedToken = route(551373) as NamedToken

fun secondaryToken(): NamedToken = route(292297) as NamedToken

fun route(mode: Int, vararg args: Any?): Any? = when (mode % keyMod()) {
    2 -> SignalState(args[0] as Boolean)
    // Bit 0 of the flags selects the default (false) for the signal.
    3 -> stateOf(if (((args[1] as Int) and 1) != 0) false else args[0] as Boolean)
    4 -> Primary
    5 -> Secondary
    else -> null
}

/**
 * Because the divisor depends on SlotStore.current(), the same mode can reach different branches;
 * a zero divisor makes the modulo throw ArithmeticException.
 */
private fun keyMod(): Int = 0x866613cd.toInt() xor SlotStore.current()
