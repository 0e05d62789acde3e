/*
 * Returns its Boolean argument unchanged, through one shared INSTANCE.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class BooleanBoxer4 : Lambda<Boolean>(1), (Boolean) -> Boolean {

    override fun invoke(p0: Boolean): Boolean = p0

    companion object {
        @JvmField
        val INSTANCE = BooleanBoxer4()
    }
}
