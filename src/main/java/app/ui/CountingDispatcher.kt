/*
 * Keeps one shared atomic counter whose changes are posted to a supplied executor and logged after
 * each change. scheduleIncrement, scheduleDecrement and scheduleReset each post a DispatchTask
 * holding this dispatcher and a code of 1, 2 or 0. The companion report functions apply the
 * increment or decrement and log the new value. resetState sets the counter to zero. Because
 * changes run on the executor, getCount can return a value from before pending tasks have run.
 */
package app.ui

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

// 计数调度器：在执行器上调度计数的增减与重置，并记录日志
class CountingDispatcher(
    @JvmField val executor: Executor
) {
    /**
     * Shared by every task; its atomic operations keep concurrent increments and decrements from
     * losing updates.
     */
    @JvmField
    val counter = AtomicInteger(0)

    fun scheduleDecrement() {
        executor.execute(DispatchTask(this, 2))
    }

    fun scheduleIncrement() {
        executor.execute(DispatchTask(this, 1))
    }

    fun scheduleReset() {
        executor.execute(DispatchTask(this, 0))
    }

    /**
     * Zeroes the counter first, then writes one warning.
     */
    fun resetState() {
        counter.set(0)
        TaggedLogger.warn(
            StringDecoder3.decode("", (Constants.slot1() xor 0x3A6F).toShort()),
            CryptoUtil.decodeString("", (RandomSource2.next() xor 0x258E).toShort(), (RandomSource2.next() xor 0x2617).toShort())
        )
    }

    fun getCount(): Int {
        return counter.get()
    }

    companion object {
        @JvmStatic
        fun decrementAndReport(dispatcher: CountingDispatcher) {
            // These static wrappers only forward to the worker functions; runReset goes through
            // the static resetState, which calls the instance method.
            reportDecrement(dispatcher)
        }

        @JvmStatic
        fun resetState(dispatcher: CountingDispatcher) {
            dispatcher.resetState()
        }

        @JvmStatic
        fun runReset(dispatcher: CountingDispatcher) {
            resetState(dispatcher)
        }

        @JvmStatic
        fun incrementAndReport(dispatcher: CountingDispatcher) {
            reportIncrement(dispatcher)
        }

        @JvmStatic
        fun reportDecrement(dispatcher: CountingDispatcher) {
            // decrementAndGet returns the new value, so a counter at 0 yields -1 and takes the
            // error branch below.
            val decrementedValue = dispatcher.counter.decrementAndGet()
            val prefix = StringDecoder2.decode(
                "",
                (SeedGenerator.next() xor 0xFFFFB48D.toInt()).toShort(),
                (SeedGenerator.next() xor 0xFFFFBF92.toInt()).toShort()
            )
            // 解码日志标签
            val key = (SeedSource2.next() xor 0xFFFFA092.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            // Builds the tag one code point at a time by subtracting twice the key plus the
            // position from each value; count ends as the number of code points read.
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val shifter = CharShifter.forCodePoint(codePoint)
                codePoints[count] = shifter.fromValue(shifter.toValue(codePoint) - (key + key + count))
                count++
            }
            val tag = String(codePoints, 0, count)
            // A negative result is logged as an error with an extra suffix, and the method returns
            // early; zero or above is logged as a warning.
            if (decrementedValue < 0) {
                TaggedLogger.error(
                    tag,
                    StringBuilder(prefix).append(decrementedValue)
                        .append(StringDecoder5.decode("", (RandomSource2.next() xor 0x633E).toShort())).toString()
                )
                return
            }
            TaggedLogger.warn(tag, StringBuilder(prefix).append(decrementedValue).toString())
        }

        @JvmStatic
        fun reportIncrement(dispatcher: CountingDispatcher) {
            // Every incremented value is logged as a warning, with no error branch.
            val incrementedValue = dispatcher.counter.incrementAndGet()
            // 解码消息前缀
            val prefixKey = (RandomSource2.next() xor 0x2453).toShort()
            val prefixCodePoints = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixLength = 0
            while (prefixReader.hasMore()) {
                val codePoint = prefixReader.nextCodePoint()
                val shifter = CharShifter.forCodePoint(codePoint)
                // Here the shift is added rather than subtracted: twice the key plus the position.
                prefixCodePoints[prefixLength] = shifter.fromValue(prefixKey + prefixKey + prefixLength + shifter.toValue(codePoint))
                prefixLength++
            }
            val prefix = String(prefixCodePoints, 0, prefixLength)
            val message = StringBuilder(prefix).append(incrementedValue).toString()
            // 解码日志标签
            val tagKey = (SeedGenerator.next() xor 0xFFFFFC0C.toInt()).toShort()
            val tagOffset = (SeedGenerator.next() xor 0xFFFFBBEE.toInt()).toShort()
            val tagCodePoints = IntArray("".length)
            val tagReader = CodePointReader("")
            var tagLength = 0
            while (tagReader.hasMore()) {
                val codePoint = tagReader.nextCodePoint()
                val shifter = CharShifter.forCodePoint(codePoint)
                // The shift for the tag adds the key once, plus the position and a second offset.
                tagCodePoints[tagLength] = shifter.fromValue(tagKey + tagLength + shifter.toValue(codePoint) + tagOffset)
                tagLength++
            }
            TaggedLogger.warn(String(tagCodePoints, 0, tagLength), message)
        }
    }
}
