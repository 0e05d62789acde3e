/*
 * Routes integer selectors through a runtime-keyed modulus: the instance path can return
 * _u860u1ace_2.ࡡ(), and every static branch yields null.
 */
package ek
import app.ui.DispatchKey

import kotlin.jvm.JvmStatic

class _u1abfu860u1ace {
    private fun dispatchInternal(selector: Int, vararg args: Any?): Any? {
        // The divisor is read from DispatchKey.get() on each call, so the branch a selector takes
        // depends on that key.
        return when (selector % (0x866613cd.toInt() xor DispatchKey.get())) {
            1 -> _u860u1ace_2.`ࡡ`()
            else -> null
        }
    }

    fun `ࡪ᫛ᫎ`(): Int {
        // The cast needs the selector to land on branch 1, because a null result makes it throw.
        return dispatchInternal(405224) as Int
    }

    fun dispatch(selector: Int, vararg args: Any?): Any? {
        return dispatchInternal(selector, *args)
    }

    companion object {
        @JvmStatic
        fun dispatchStatic(selector: Int, vararg args: Any?): Any? {
            return when (selector % (0x866613cd.toInt() xor DispatchKey.get())) {
                4 -> null
                else -> null
            }
        }

        @JvmStatic
        fun `_᫊`() {
            // The result is discarded, and both branches yield null.
            dispatchStatic(279010)
        }
    }
}
