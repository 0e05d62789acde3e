/*
 * Supplies GLSurfaceView with an EGL config through one selector-dispatched routine. The
 * selector's remainder, against a divisor derived from a runtime key, picks the branch.
 * chooseConfig always sends 86813, and call exposes the same dispatch for any selector.
 */
package app.ui

import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

class EglConfigChooser() : GLSurfaceView.EGLConfigChooser {
    // Routes a call by the remainder of the selector; 454 chooses the first matching EGL config.
    private fun perform(selector: Int, vararg args: Any?): Any? {
        when (selector % (0x866613cd.toInt() xor SwitchKey.value())) {
            454 -> {
                // Null is allowed here. With a null egl, the query is skipped and the slot stays
                // null.
                val egl = args[0] as EGL10?
                val display = args[1] as EGLDisplay?
                val attributes = intArrayOf()
                val configs = arrayOfNulls<EGLConfig>(1)
                val configCount = IntArray(1)
                egl?.eglChooseConfig(display, attributes, configs, configs.size, configCount)
                val config = configs[0]
                // Throws a NullPointerException when EGL found no config or was never called.
                return config!!
            }
            else -> return null
        }
    }

    override fun chooseConfig(egl: EGL10?, display: EGLDisplay?): EGLConfig? {
        return perform(86813, egl, display) as EGLConfig?
    }

    fun call(selector: Int, vararg args: Any?): Any? {
        return perform(selector, *args)
    }
}
