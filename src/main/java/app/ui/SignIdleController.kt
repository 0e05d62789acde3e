/*
 * Routes its public calls through one keyed dispatcher whose only effect is to set
 * SignIdleActivity idle; every path returns null.
 */
package app.ui

import com.weltatro.bus.activities.SignIdleActivity

class SignIdleController {
    fun hide() {
        runAction(445083)
    }

    private fun runAction(key: Int, vararg args: Any?): Any? {
        when (key % (0x866613cd.toInt() xor SlotStore.xorKey())) {
            // Only this branch has an effect; the no-op remainders and every other remainder end
            // in the same null return.
            2 -> SignIdleActivity.setIdle(true)
            1, 3, 4 -> {}
            else -> return null
        }
        return null
    }

    fun pause() {
        runAction(252438)
    }

    fun resume() {
        runAction(511514)
    }

    fun clear() {
        runAction(478297)
    }

    fun dispatch(key: Int, vararg args: Any?): Any? = runAction(key, *args)

    companion object {
        @JvmStatic
        fun reset() {
            runStaticAction(577948)
        }

        @JvmStatic
        fun runStaticAction(key: Int, vararg args: Any?): Any? {
            // Both branches return null, so the static action has no effect.
            when (key % (0x866613cd.toInt() xor SlotStore.xorKey())) {
                7 -> return null
                else -> return null
            }
        }
    }
}
