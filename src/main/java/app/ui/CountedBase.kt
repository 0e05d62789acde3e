package app.ui

import androidx.lifecycle.ViewModel as CloseableScope

abstract class CountedBase : CloseableScope() {
    companion object {
        const val SIZE = 8
    }

    abstract fun title(): String
    abstract fun summary(): String
    abstract fun label(): String

    private var orientation: Int? = null

    /** The orientation the screen was last laid out in (null before the first layout). */
    fun flag(): Int? = orientation

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    @JvmField
    var storedCount: Int = 0

    // Both accessors go through the indexed dispatcher below.
    var count: Int
        get() = dispatch(265730) as Int
        set(value) {
            dispatch(372019, value)
        }

    // The index is reduced modulo a runtime-derived divisor to select the operation.
    private fun dispatch(index: Int, vararg args: Any?): Any? {
        val seed = SeedSource.currentSeed()
        var result: Int? = null
        when (index % (0x866613cd.toInt() xor seed)) {
            10 -> result = storedCount

            11 -> storedCount = args[0] as Int

            else -> return null
        }
        return result
    }

    fun dispatchCall(index: Int, vararg args: Any?): Any? = dispatch(index, *args)
}
