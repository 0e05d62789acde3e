/*
 * Reports whether the BankIdBridge feature is enabled, answering false when the bridge is not
 * ready, so get() is reached only after isReady() succeeds.
 */
package app.ui

import com.weltatro.bus.annotations.OpenForTesting

@OpenForTesting
class FeatureFlags8 {
    private fun dispatchImpl(i: Int, vararg os: Any?): Any? {
        when (i % (0x866613cd.toInt() xor SlotStore.mask())) {
            1 -> {
                return if (BankIdBridge.isReady()) BankIdBridge.get().isEnabled() else (false)
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg os: Any?): Any? {
        return dispatchImpl(i, *os)
    }

    fun isEnabled(): Boolean {
        return dispatchImpl(411867) as Boolean
    }
}
