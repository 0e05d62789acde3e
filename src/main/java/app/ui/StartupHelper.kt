/*
 * Routes integer codes to StartupActivity. Residues 2 and 4 set its flag to true, and every code
 * returns null.
 */
package app.ui

import com.weltatro.bus.activities.StartupActivity

object StartupHelper {

    fun dispatch(i: Int, vararg args: Any?): Any? {
        when (i % (Constants.seed() xor 0x866613cd.toInt())) {
            1 -> {}
            3 -> {}
            2 -> StartupActivity.setFlag(true)
            4 -> StartupActivity.setFlag(true)
        }
        return null
    }

    @JvmStatic
    fun resetA() {
        // Which branch each reset reaches depends on Constants.seed(), since the divisor mixes
        // that seed in.
        dispatch(159433)
    }

    @JvmStatic
    fun resetB() {
        dispatch(577943)
    }

    @JvmStatic
    fun resetC() {
        dispatch(644375)
    }

    @JvmStatic
    fun resetD() {
        dispatch(358725)
    }
}
