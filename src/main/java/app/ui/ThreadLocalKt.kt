/*
 * Looks up a ThreadLocal in the current coroutine context, keyed by a ThreadLocalHolder, and wraps
 * a value with its ThreadLocal as a context element.
 */
package app.ui

import kotlin.coroutines.coroutineContext

/**
 * True only when the context holds an element under this ThreadLocal's key.
 */
internal suspend inline fun ThreadLocal<*>.hasValue(): Boolean {
    val elem = coroutineContext[ThreadLocalHolder(this)]
    return elem != null
}

/**
 * Produces no value; when the element is absent it throws IllegalStateException whose message
 * joins decoded text, this ThreadLocal and the context.
 */
internal suspend inline fun ThreadLocal<*>.readValue() {
    if (coroutineContext[ThreadLocalHolder(this)] == null) {
        val messageSeed = MessageKey.value()
        val maskSeed = MessageKey.value()
        val detailSeed = DetailKey.value()
        error(
            MessageCipher.decode(
                "",
                ((messageSeed or 0xffff9457.toInt()) and (messageSeed.inv() or 27560)).toShort(),
                ((1892 and maskSeed) or (maskSeed.inv() and 0x764.inv())).toShort()
            ) + this +
                    DetailCipher.decode(
                        "",
                        ((detailSeed or 0x4c0c) and (detailSeed.inv() or 0x4c0c.inv())).toShort()
                    ) + coroutineContext
        )
    }
}

/**
 * The default value is read by threadLocal.get() on the calling thread at each call.
 */
internal fun <T> threadLocalElement(
    threadLocal: ThreadLocal<T>,
    value: T = threadLocal.get()
): ContextValueElement<T> {
    return ThreadLocalElement(value, threadLocal)
}
