/*
 * Looks up a boolean setter on ScheduledThreadPoolExecutor by reflection so callers can try
 * enabling it without failing. It also provides a lock-scoped runner and a factory for
 * identity-based sets. The method is resolved once, when the object initializes, and every later
 * call reuses that result.
 */
package app.ui

import java.lang.reflect.Method
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.locks.ReentrantLock

/**
 * Reflection-based executor helpers plus small locking and identity-set utilities.
 */
internal object ExecutorCompat {
    /**
     * Null when the lookup throws for any reason, including a decoded name that matches no public
     * method, so a failed lookup makes every trySetRemoveOnCancelPolicy call return false.
     */
    @JvmField
    val removeOnCancelPolicyMethod: Method? =
        run {
            val first = (PolicyNameKey.key() xor 0x1f1a).toShort()
            val seed = PolicyNameKey.key()
            val name = TextCipher.decodeWithPair(
                "",
                first,
                ((seed or 0xff2) and (seed.inv() or 4082.inv())).toShort()
            )
            try {
                java.util.concurrent.ScheduledThreadPoolExecutor::class.java.getMethod(
                    name,
                    Boolean::class.javaPrimitiveType
                )
            } catch (_: Throwable) {
                null
            }
        }

    /**
     * Returns true only after the setter ran with true on a ScheduledThreadPoolExecutor; any other
     * executor type, a null method or a throwing invoke gives false.
     */
    @JvmStatic
    fun trySetRemoveOnCancelPolicy(executor: Executor): Boolean {
        try {
            if (executor is ScheduledThreadPoolExecutor) {
                val method = removeOnCancelPolicyMethod
                if (method != null) {
                    method.invoke(executor, true)
                    return true
                }
            }
        } catch (_: Throwable) {
            // Reflection failures leave the policy unchanged.
        }
        return false
    }

    @JvmStatic
    fun <T> runLocked(lock: ReentrantLock, block: ValueProducer<out T>): T {
        // Locking before the try means the finally only releases a lock this call holds; a
        // throwing block still unlocks, and its exception then propagates.
        lock.lock()
        try {
            return block.invoke()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Members match by ===, so two equal but distinct objects are both kept.
     */
    @JvmStatic
    fun <E> newIdentitySet(expectedSize: Int): MutableSet<E> =
        Collections.newSetFromMap(IdentityHashMap(expectedSize))
}
