/*
 * Keeps one lazily computed value behind a SoftReference. In handle's case 1, under the instance
 * lock, the live referent is returned or compute runs and its result is stored in a new reference,
 * so a cleared reference or a null result means computing again.
 */
package app.ui

import java.lang.ref.SoftReference

internal class SoftCache<T> {
    @Volatile
    @JvmField
    var ref: SoftReference<T?> = SoftReference(null)

    // Calls are routed by id; case 1 is the lazy lookup.
    private fun handle(id: Int, vararg args: Any?): Any? =
        when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val compute = args[0] as () -> T
                synchronized(this) {
                    ref.get() ?: compute().also { ref = SoftReference(it) }
                }
            }
            else -> null
        }

    @Suppress("UNCHECKED_CAST")
    fun getOrCompute(compute: () -> T): T = handle(46502, compute) as T

    fun call(id: Int, vararg args: Any?): Any? = handle(id, *args)
}
