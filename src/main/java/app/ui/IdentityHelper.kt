/*
 * identity routes its argument through dispatch with selector 524822 and casts the result back.
 */
package app.ui

open class IdentityHelper : ArityInvoker() {
    companion object {

        @JvmStatic
        fun <A> identity(a: A): A {
            return dispatch(524822, a) as A
        }

        @JvmStatic
        fun dispatch(selector: Int, vararg args: Any?): Any? {
            // Returns args[0] only when the remainder is 25, otherwise null. A zero divisor throws
            // ArithmeticException.
            return when (selector % (0x866613cd.toInt() xor SlotStore.value())) {
                25 -> args[0]

                else -> null
            }
        }

    }


}
