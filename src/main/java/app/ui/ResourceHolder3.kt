/*
 * Computes a label once from seeded masks, and sends feature-flag calls through route. route takes
 * the selector's remainder modulo a value mixed from BaseSeed. One case asks FeatureFlags10 for
 * the current dispatcher, another returns null, and any other remainder also returns null.
 */
package app.ui

@JvmField
val label: String = run {
    val base = BaseSeed.value()
    // (a or b) and (a.inv() or b.inv()) is a xor b. For example, 6 and 3 give 7 and not 2, which
    // is 5.
    val firstMask = (base or 0x86665c49.toInt()) and (base.inv() or (-2040112055).inv())
    val suffix = SuffixSeed.value()
    val constant = 0x754977b9 xor 0xe29a96eb.toInt()
    val secondMask = (constant.inv() and suffix) or (suffix.inv() and constant)
    val firstSeed = BaseSeed.value()
    val secondSeed = BaseSeed.value()
    StringDecoder.decode("",
        ((firstSeed or firstMask) and (firstSeed.inv() or firstMask.inv())).toShort(),
        ((secondSeed or secondMask) and (secondSeed.inv() or secondMask.inv())).toShort())
}

/**
 * The [TaskDispatcher] of the given flags.
 */
val FeatureFlags10.dispatcher: TaskDispatcher?
    get() = route(524799, this) as TaskDispatcher?

/**
 * Routes [selector] to a flag operation chosen by its remainder modulo a seeded value.
 */
fun route(selector: Int, vararg args: Any?): Any? {
    var dispatcher: TaskDispatcher? = null
    // If the seed-mixed divisor comes to zero, this remainder throws ArithmeticException.
    when (selector % (0x866613cd.toInt() xor BaseSeed.value())) {
        2 -> {
            val flags = args[0] as FeatureFlags10
            dispatcher = FeatureFlags10.currentDispatcher()
        }
        3 -> {
            val flags = args[0] as FeatureFlags10
        }
        else -> return null
    }
    return dispatcher
}

@Deprecated("Should not be used directly", level = DeprecationLevel.WARNING)
fun FeatureFlags10.reset() {
    // The return value of route is discarded.
    route(471656, this)
}
