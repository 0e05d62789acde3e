/*
 * Supplier lambda that never yields a value: invoke builds a message text from a seed and a
 * code-point loop, then hands it to DispatcherProvider.fail.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object ThrowingSupplier2 : Lambda<TextInputCallback>(0), () -> TextInputCallback {
    override fun invoke(): TextInputCallback {
        val seed = (SeedSource.seed() xor 0xffffec90.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNextCodePoint()) {
            val codePoint = cursor.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            codes[index] = mapper.fromOffset(seed + seed + seed + index + mapper.toOffset(codePoint))
            index++
        }
        // This call cannot return normally, because invoke has no return statement after it.
        DispatcherProvider.fail(String(codes, 0, index))
    }
}
