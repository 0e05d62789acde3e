/*
 * Signals cancellation of a resumed coroutine. It wraps the given cause, or a new
 * CancellationException whose message joins two computed pieces around the continuation's text.
 * The weak flag goes straight to Failure. A volatile int, driven by a class-wide
 * AtomicIntegerFieldUpdater, lets one caller claim the resumed state through isResumed.
 */
package app.ui

import app.ui._u1ac3u1ac9u1aca
import app.ui._u1ac5u1ac0_
import app.ui._u1acdu1ac3_
import app.ui._u1ad9u1ac2_
import app.ui.u868u873u1aca
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

public class ResumeCancellationException(
    continuation: Continuation<*>,
    exception: Throwable?,
    weak: Boolean
) : Failure(
    exception ?: CancellationException(
        run {
            /**
             * Maps each source code through glyph and combines it with a mask that grows by step
             * per index. It also mixes in a key that cycles through u868u873u1aca._᫊ by index
             * modulo its size.
             */
            val seed = _u1ac5u1ac0_.`_᫊`()
            val base = (((-3783).inv() and seed) or (seed.inv() and 0xec6.inv())).toShort()
            val step = (_u1ac5u1ac0_.`_᫊`() xor -23520).toShort()
            val codes = IntArray("".length)
            val chars = _u1ac3u1ac9u1aca("")
            var index = 0
            while (chars.`_᫃ᫎࡩ`()) {
                val code = chars.`_ᫎࡩ_4`()
                val glyph = _u1ad9u1ac2_.`_᫏`(code)
                val value = glyph.`__᫄_2`(code)
                val key = u868u873u1aca.`_᫊`[index % u868u873u1aca.`_᫊`.size].toInt()
                // For example, base 10, step 3 and index 2 give a mask of 10 + 10 + 6 = 26.
                val mask = base + base + index * step
                codes[index] = glyph.`ࡠ_᫄`((mask xor key) + value)
                index++
            }
            /**
             * Only the first index slots are used, so the string has one char per code read.
             */
            String(codes, 0, index)
        } + continuation + run {
            val seed = _u1ac5u1ac0_.`_᫊`()
            val base = (((-20085).inv() and seed) or (seed.inv() and 0x4e74.inv())).toShort()
            val codes = IntArray("".length)
            val chars = _u1ac3u1ac9u1aca("")
            var index = 0
            while (chars.`_᫃ᫎࡩ`()) {
                val code = chars.`_ᫎࡩ_4`()
                val glyph = _u1ad9u1ac2_.`_᫏`(code)
                val value = glyph.`__᫄_2`(code)
                // This piece uses no key table, so its shift grows by exactly one per index.
                codes[index] = glyph.`ࡠ_᫄`(value - (base + base + index))
                index++
            }
            String(codes, 0, index)
        }
    ),
    weak
) {
    // AtomicIntegerFieldUpdater only works on a volatile int field and finds it by the name string
    // passed to newUpdater.
    @JvmField
    @Volatile
    public var `_resumed$volatile`: Int = 0

    // Each read tries to switch the flag from 0 to 1. The first read on a fresh instance returns
    // true, and later reads return false while the flag stays 1.
    public val isResumed: Boolean
        get() = resumedUpdater.compareAndSet(this, 0, 1)

    internal companion object {
        // Built once for the class. newUpdater fails at that point if the named field is missing,
        // is not an int, or is not volatile.
        private val resumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(
                ResumeCancellationException::class.java,
                run {
                    val seed = _u1acdu1ac3_.`_᫊`()
                    // This expression equals seed xor -1070, narrowed to a Short.
                    val base = ((seed or -1070) and (seed.inv() or (-1070).inv())).toShort()
                    val offsetSeed = _u1acdu1ac3_.`_᫊`()
                    val offset =
                        (((-21420).inv() and offsetSeed) or (offsetSeed.inv() and 0x53ab.inv())).toShort()
                    val codes = IntArray("".length)
                    val chars = _u1ac3u1ac9u1aca("")
                    var index = 0
                    while (chars.`_᫃ᫎࡩ`()) {
                        val code = chars.`_ᫎࡩ_4`()
                        val glyph = _u1ad9u1ac2_.`_᫏`(code)
                        val value = glyph.`__᫄_2`(code)
                        codes[index] = glyph.`ࡠ_᫄`(base + index + value - offset)
                        index++
                    }
                    String(codes, 0, index)
                }
            )
    }
}
