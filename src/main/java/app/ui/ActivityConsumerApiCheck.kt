/*
 * Looks up two methods by reflection on a class obtained from the given loader and combines their
 * checks into one Boolean. The method names are not literals: one comes from NameDecoder and the
 * other is built by a keyed character loop.
 */
package app.ui

import android.app.Activity
import java.util.function.Consumer

/**
 * Looks up two methods on the class loaded through [ReflectionChecks] and reports
 * whether both of them pass its check.
 */
class ActivityConsumerApiCheck(
    val loader: ClassLoader?,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val checks = ReflectionChecks
        val loadedClass = checks.loadClass(loader)
        // getMethod throws NoSuchMethodException when no matching public method exists, so invoke
        // fails instead of returning false.
        val activityConsumerMethod = loadedClass.getMethod(
            NameDecoder.decode("", (TextKey.value() xor 0x50a9).toShort()),
            Activity::class.java,
            Consumer::class.java,
        )

        // Each character's code gets twice the key plus its position added, so equal characters
        // differ by place; with key 3, position 2 adds 8.
        val key = (NameKey.value() xor 0xfffff2f7.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CharReader("")
        var offset = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            codes[offset] = codec.fromCode(key + key + offset + codec.toCode(c))
            offset++
        }
        val consumerMethod = loadedClass.getMethod(
            String(codes, 0, offset),
            Consumer::class.java,
        )
        // The && short-circuits, so the second method is checked only if the first passes.
        return checks.hasMethod(activityConsumerMethod) && checks.hasMethod(consumerMethod)
    }
}
