/*
 * Keeps an active flag that is read and written only through numbered slots, while subclasses
 * supply three string keys.
 */
package app.ui

import android.app.Application

abstract class AppStateBase(
    application: Application,
) : BaseViewModel(application) {
    private var active = false

    abstract fun routeKey(): String

    abstract fun titleKey(): String

    abstract fun stateKey(): String

    fun isActive(): Boolean = slot(391946) as Boolean

    fun setActive(value: Boolean) {
        slot(657669, value)
    }

    open fun dispatch(
        slot: Int,
        vararg args: Any?,
    ): Any? = this.slot(slot, *args)

    private fun slot(
        slot: Int,
        vararg args: Any?,
    ): Any? = when (slot % (0x866613cd.toInt() xor SlotStore.seed())) {
        9 -> this.active
        12 -> {
            this.active = args[0] as Boolean
            null
        }
        else -> null
    }

    companion object {
        const val SLOT_COUNT = 8
    }
}
