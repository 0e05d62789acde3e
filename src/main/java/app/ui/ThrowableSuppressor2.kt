/*
 * Reaches Throwable suppression through reflective handles in ThrowableReflection and copes with
 * those handles being null. Every public entry passes a fixed selector to dispatch, which reduces
 * it modulo a key mixed with DispatchKey.value() and then picks a branch: adding a suppressed
 * throwable, creating a RandomProvider, or throwing UnsupportedOperationException with a decoded
 * message. Unmatched branches return null, and invokeBranch lets subclasses reach the same
 * dispatch.
 */
package app.ui

import java.util.regex.MatchResult

internal open class ThrowableSuppressor2 {

    /**
     * Nothing happens when the reflective handle is null, and the call's result is discarded.
     */
    fun addSuppressed(
        first: Throwable,
        second: Throwable
    ) {
        dispatch(159433, first, second)
    }

    /**
     * Returns a list view over the suppressed array, or an empty list when the handle is missing
     * or yields null.
     */
    fun suppressedOf(
        throwable: Throwable
    ): List<Throwable> {
        val method = ThrowableReflection.getSuppressed
        val entries = method
            ?.invoke(throwable) as Array<Throwable>?
        return if (entries != null)
            ArrayViews.asList(entries)
        else
            CollectionUtils.emptyGroups()
    }

    private fun dispatch(
        state: Int,
        vararg args: Any?
    ): Any? {
        // The selectors map to branches only through this runtime modulus, so a different
        // DispatchKey value routes calls differently.
        return when (state % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> {
                val first = args[0] as Throwable?
                val second = args[1] as Throwable?
                val method = ThrowableReflection.addSuppressed
                method?.invoke(first, second)
                null
            }

            // Creates a new RandomProvider on each call, and random and holder cast it to the type
            // each one expects.
            2 -> RandomProvider()

            3 -> {
                // Both arguments are read, but the branch always ends by throwing.
                val result = args[0] as MatchResult?
                val name = args[1] as String?

                // Decodes the obfuscated error message
                val seed = Seeds.next()
                // The key depends on the first Seeds.next value, and the step depends on a second
                // call, so changing the call order changes the message.
                val key = ((seed or 0xffffc612.toInt()) and (seed.inv() or (-14830).inv())).toShort()
                val step = (Seeds.next() xor 0xffffadd9.toInt()).toShort()

                val out = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.of(codePoint)
                    // Each character is the decoder offset minus a KeyTable entry xored with index
                    // times step plus key.
                    out[index] = decoder.toChar(
                        decoder.offset(codePoint) -
                                (KeyTable.table[index % KeyTable.table.size] xor (index * step + key))
                    )
                    index++
                }

                throw UnsupportedOperationException(String(out, 0, index))
            }

            5 -> {
                val seed = MaskSeed.next()
                // This message comes from StringDecoder, with a key masked from one MaskSeed
                // value.
                val message = StringDecoder.decode(
                    "",
                    (((-28794).inv() and seed) or (seed.inv() and 0x7079.inv())).toShort()
                )
                throw UnsupportedOperationException(message)
            }

            else -> null
        }
    }

    fun random(): Random2? {
        // Yields null whenever the selector reaches a branch that returns nothing.
        return dispatch(471655) as Random2?
    }

    fun holder(): RandomSource? {
        return dispatch(458372) as RandomSource?
    }

    fun findResult(
        result: MatchResult,
        key: String
    ): GroupMatch? {
        // A match here leads to a throwing branch, so no GroupMatch is ever built.
        return dispatch(
            558015,
            result,
            key
        ) as GroupMatch?
    }

    open fun invokeBranch(selector: Int, vararg args: Any?): Any? {
        return dispatch(selector, *args)
    }
}
