/*
 * Each top-level function here passes a fixed id and its arguments to standardCall, which picks a
 * branch by id. The branch reached depends on id modulo a divisor mixed from DispatchSeed at
 * runtime, so the mapping from function to behaviour is decided there, not by the function names.
 * The casts on the results are unchecked, which is why the warning is suppressed for the whole
 * file.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

@IgnorableReturnValue
fun <T> T.apply(block: (T) -> Unit): T {
    return standardCall(391942, this, block) as T
}

/**
 * Opposite to [kotlin.takeIf].
 */
fun <T> T.dropIf(predicate: (T) -> Boolean): T? {
    return standardCall(99656, this, predicate) as T?
}

fun throwError(message: String): Nothing {
    return standardCall(544729, message) as Nothing
}

/**
 * Opposite to [kotlin.takeUnless].
 */
fun <T> T.keepIf(predicate: (T) -> Boolean): T? {
    return standardCall(259087, this, predicate) as T?
}

@IgnorableReturnValue
fun <T, R> T.transform(block: (T) -> R): R {
    return standardCall(199296, this, block) as R
}

@IgnorableReturnValue
fun <R> compute(block: () -> R): R {
    return standardCall(279015, block) as R
}

@IgnorableReturnValue
fun <T> T.tap(block: (T) -> Unit): T {
    return standardCall(159436, this, block) as T
}

@IgnorableReturnValue
fun <T, R> T.transformOrNull(block: (T) -> R): R {
    return standardCall(239160, this, block) as R
}

@IgnorableReturnValue
fun <T, R> T.convert(block: (T) -> R): R {
    return standardCall(318872, this, block) as R
}

/**
 * Executes given [block] the specified [count] of times.
 */
fun repeatTimes(count: Int, block: (Int) -> Unit) {
    standardCall(438445, count, block)
}

fun noCheckError(): Nothing {
    return standardCall(577943) as Nothing
}

/**
 * Runs the operation selected by [id] with the given [args].
 */
fun standardCall(id: Int, vararg args: Any?): Any? {
    var result: Any? = null
    // The ids passed in are positive, so the remainder is never negative; any remainder without a
    // branch returns null.
    when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
        2 -> throw NotImplementedError()
        // Builds a prefix text from keyed code points, joins it with the caller's message and
        // throws it as a NotImplementedError.
        3 -> {
            val message = args[0] as String
            val seed1 = ErrorTextSeed.value()
            // Mixes the seed with a constant bit by bit, then truncates the result to 16 bits with
            // sign extension; key2 is derived the same way below.
            val key1 = (((-15254).inv() and seed1) or (seed1.inv() and 0x3b95.inv())).toShort().toInt()
            val seed2 = ErrorTextSeed.value()
            val key2 = (((-2233).inv() and seed2) or (seed2.inv() and 0x8b8.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = CharCodec.forCode(code)
                val value = codec.toValue(code)
                // The mask cycles through KeyTable.KEYS by index and adds twice key1 plus i times
                // key2.
                val mask = KeyTable.KEYS[i % KeyTable.KEYS.size].toInt() xor (key1 + key1 + i * key2)
                codes[i] = codec.fromValue(mask + value)
                i++
            }
            throw NotImplementedError(TextJoiner.join(String(codes, 0, i), message))
        }
        // Calls the block for its side effect and returns the original receiver.
        4, 5 -> {
            result = args[0]
            (args[1] as (Any?) -> Any?)(result)
        }
        // Returns whatever the block produces from the receiver.
        6, 8, 12 -> result = (args[1] as (Any?) -> Any?)(args[0])
        7 -> {
            val count = args[0] as Int
            val block = args[1] as (Int) -> Any?
            for (index in 0 until count) {
                block(index)
            }
        }
        9 -> result = (args[0] as () -> Any?)()
        // Keeps the receiver only when the predicate returns true; otherwise the result is null.
        10 -> {
            result = args[0]
            if (!((args[1] as (Any?) -> Any?)(result) as Boolean)) {
                result = null
            }
        }
        // The inverse of the branch above: it returns null when the predicate returns true.
        11 -> {
            result = args[0]
            if ((args[1] as (Any?) -> Any?)(result) as Boolean) {
                result = null
            }
        }
        else -> return null
    }
    return result
}
