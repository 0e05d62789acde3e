/*
 * Every branch of dispatch returns null, whatever the op and args are, and warmUp only calls it
 * with one fixed op.
 */
package app.ui

public class Dispatcher22() {
    public constructor(marker: DefaultsMarker?) : this()

    public companion object {
        @JvmStatic
        public fun warmUp() {
            dispatch(385297)
        }

        @JvmStatic
        public fun dispatch(op: Int, vararg args: Any?): Any? = when (op % (0x866613cd.toInt() xor SlotStore.mask())) {
            3 -> null
            else -> null
        }
    }
}
