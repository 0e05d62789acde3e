/*
 * Builds five ThreadKey values once, when the object is first initialized, and offers small
 * coroutine helpers. Each key wraps text made by a decoder or by an inline code-point loop, keyed
 * by source values xored with fixed constants. choose hands a ChoiceRunner to the caller's builder
 * and then suspends for its result. resultOf maps the four state codes to AttemptResult values and
 * throws for any other code. tryResumeWithUnit finishes a resume only when the continuation
 * returns a token.
 */
package app.ui

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

object ConfigKeys {
    val defaultProvider: (Any?, Any?, Any?) -> Any? = NoOpConsumer12.INSTANCE
    val emptyText: ThreadKey
    val placeholderText: ThreadKey
    val noneText: ThreadKey
    val markerText: ThreadKey
    val sentinelText: ThreadKey

    init {
        // The two values are read in this order: the first is xored with -1247 and the second with
        // -5676, so swapping the reads swaps the key halves.
        val firstSalt = SaltSource.value()
        val secondSalt = SaltSource.value()
        emptyText = ThreadKey(
            PairKeyDecoder.decode("", (firstSalt xor -1247).toShort(), (secondSalt xor -5676).toShort())
        )
        placeholderText = ThreadKey(SingleKeyDecoder.decode("", (SeedSource.value() xor -16843).toShort()))
        noneText = ThreadKey(ShiftDecoder.decode("", (MaskSource.value() xor -16138).toShort()))

        // Decodes the marker text code point by code point.
        val mask = (SeedSource.value() xor -17468).toShort()
        val step = (SeedSource.value() xor -9993).toShort()
        // The array is sized by char count, which is never less than the code-point count, so
        // count cannot pass its end.
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Each code point loses (count * step) xor mask, since multiplication binds tighter
            // than infix xor. At count 0 that is just mask; with step 3 and mask 1, count 2
            // subtracts 6 xor 1 = 7.
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (count * step xor mask.toInt()))
            count++
        }
        // Only the first count entries are used, because surrogate pairs give fewer code points
        // than chars.
        markerText = ThreadKey(String(codes, 0, count))

        val firstOffset = OffsetSource.value()
        val secondOffset = OffsetSource.value()
        sentinelText = ThreadKey(
            MixDecoder.decode("", (firstOffset xor 22059).toShort(), (secondOffset xor 7183).toShort())
        )
    }

    /**
     * The runner takes the caller's coroutine context, and the builder registers its choices
     * before awaitChoice suspends.
     */
    suspend inline fun <R> choose(builder: ChoiceBuilder<R>.() -> Unit): R {
        val runner = ChoiceRunner<R>(coroutineContext)
        builder(runner)
        return runner.awaitChoice()
    }

    /**
     * Only the four STATE constants map to a result; any other code reaches the throwing branch.
     */
    fun resultOf(code: Int): AttemptResult = when (code) {
        STATE_ZERO -> AttemptResult.ZERO
        STATE_ONE -> AttemptResult.ONE
        STATE_TWO -> AttemptResult.TWO
        STATE_THREE -> AttemptResult.THREE
        else -> {
            val shift = (ShiftSource.value() xor -22342).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The offset grows by one per code point: with shift 10, the code point at count 3
                // loses 13.
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (shift + count))
                count++
            }
            // The exception message is the decoded text followed by the unmatched code.
            throw IllegalStateException(String(codes, 0, count) + code)
        }
    }

    fun tryResumeWithUnit(
        continuation: ResumableContinuation<in Unit>,
        onCancellation: (Throwable, Any?, CoroutineContext) -> Unit,
    ): Boolean {
        // A null token makes this return false, and completeResume is not called.
        val token = continuation.tryResume(Unit, null, onCancellation) ?: return false
        continuation.completeResume(token)
        return true
    }

    const val STATE_ZERO = 0x00
    const val STATE_ONE = 0x01
    const val STATE_TWO = 0x02
    const val STATE_THREE = 0x03
}
