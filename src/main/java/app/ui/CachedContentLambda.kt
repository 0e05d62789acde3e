/*
 * Holds a composable content lambda for a key and scope. getContent builds the lambda on first use
 * and reuses it afterwards, while setContent replaces the cached lambda directly. Flags are kept
 * as separate mutable state alongside it.
 */
package app.ui

class CachedContentLambda(
    private val cache: ScopedCache2,
    private var flags: Int,
    val key: Any,
    val scope: Any
) {
    private var lambda: Function2<Composer, Int, Unit>? = null

    fun setContent(value: Function2<Composer, Int, Unit>) {
        this.lambda = value
    }

    fun setFlags(newFlags: Int) {
        flags = newFlags
    }

    fun getFlags(): Int {
        return flags
    }

    private fun createContent(): Function2<Composer, Int, Unit> {
        val scopeItem = ItemContent2(cache, this)
        @Suppress("UNCHECKED_CAST")
        return ComposerKt.composableLambda(1403994769, true, scopeItem) as Function2<Composer, Int, Unit>
    }

    fun getContent(): Function2<Composer, Int, Unit> {
        // The created lambda is stored so later calls return the same instance instead of building
        // a new one.
        return lambda ?: createContent().also { lambda = it }
    }
}
