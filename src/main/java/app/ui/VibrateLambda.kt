/*
 * Runs a suspend lambda in steps, keyed by label. When the holders allow it, it waits the
 * long-press timeout and then vibrates and starts the pattern. enabledHolder is set to false
 * before the wait and back to true only if the scope is still active afterwards. create copies the
 * captured fields into a new instance for each run, and invoke runs that copy.
 */
package app.ui

import android.os.Vibrator
import android.view.ViewConfiguration

class VibrateLambda(
    @JvmField val hapticEnabled: Boolean,
    @JvmField val vibrator: Vibrator?,
    @JvmField val touchHandler: TouchHandler2,
    @JvmField val pattern: Marker32,
    @JvmField val repeat: Boolean,
    @JvmField val patternHolder: MutableValueHolder<LongWrapper2>,
    @JvmField val enabledHolder: MutableValueHolder<Boolean>,
    completion: Continuation2<in VibrateLambda>?
) : SuspendLambdaBase2(2, completion), BinaryFunction2 {
    /**
     * 0 means not started and 1 means resumed after the delay; any other value leads to the
     * throwing branch.
     */
    @JvmField var label: Int = 0
    /**
     * Holds the Request2 scope across the suspension, so the check after the delay uses the same
     * scope.
     */
    @JvmField var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(`object`: Any?, completion: Continuation2<*>): Continuation2<UnitValue> {
        // Each call gets a new instance with label 0, so the state of one run never carries into
        // another.
        val co = VibrateLambda(
            hapticEnabled, vibrator, touchHandler, pattern, repeat,
            patternHolder, enabledHolder,
            completion as Continuation2<in VibrateLambda>?
        )
        co.scope = `object`
        return co as Continuation2<UnitValue>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        invoke(p1 as Request2?, p2 as Continuation2<in UnitValue>)

    fun invoke(scope: Request2?, completion: Continuation2<in UnitValue>): Any? =
        (create(scope, completion) as VibrateLambda).invokeSuspend(UnitValue.INSTANCE)

    // Waits for the long-press timeout, then vibrates and starts the pattern if the scope is still active.
    override fun invokeSuspend(result: Any?): Any? {
        val currentScope = scope as Request2?
        val suspended = CoroutineSuspension.coroutineSuspended()
        when (label) {
            0 -> {
                ResultKt2.failure(result)
                // Nothing happens, and enabledHolder stays unchanged, when haptics are off or
                // patternHolder holds no value.
                if (!hapticEnabled || VibrationUtils.getValue(patternHolder) == null) {
                    return UnitValue.INSTANCE
                }
                // This is cleared before waiting, so enabledHolder stays false for the whole
                // delay.
                VibrationUtils.setValue(enabledHolder, false)
                val timeout = ViewConfiguration.getLongPressTimeout().toLong()
                scope = currentScope
                label = 1
                // If delay returns without suspending, control falls through to the check below in
                // the same call. Otherwise the run continues in label 1 when it resumes.
                if (DelayKt.delay(timeout, this) == suspended) {
                    return suspended
                }
            }
            1 -> ResultKt2.failure(result)
            else -> {
                // Builds an exception message from code points, starting from a sum of 2 * seed,
                // since (s and s) + (s or s) = s + s.
                val seed = (SlotStore.currentSlot() xor 32101).toShort()
                val chars = IntArray("".length)
                val cursor = StringCursor("")
                var position = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val mask = CharDecoder.forCodePoint(codePoint)
                    var extracted = mask.offset(codePoint)
                    var sum = (seed.toInt() and seed.toInt()) + (seed.toInt() or seed.toInt())
                    var carry = position
                    // Adds with xor and a shifted carry. For example, sum 5 and carry 3 give (6,
                    // 2), then (4, 4), then (0, 8), then 8.
                    while (carry != 0) {
                        val temp = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = temp
                    }
                    while (extracted != 0) {
                        val temp = sum xor extracted
                        extracted = (sum and extracted) shl 1
                        sum = temp
                    }
                    chars[position] = mask.charOf(sum)
                    position++
                }
                val sValue = String(chars, 0, position)
                throw IllegalStateException(sValue)
            }
        }
        // patternHolder is checked again because it can change during the delay. Vibration and the
        // pattern start only if the scope is still active and a value is still present.
        if (isActive(currentScope) && VibrationUtils.getValue(patternHolder) != null) {
            vibrator?.vibrate(VibrationUtils.DURATION)
            touchHandler.startPattern(pattern, repeat)
            VibrationUtils.setValue(enabledHolder, true)
        }
        return UnitValue.INSTANCE
    }
}
