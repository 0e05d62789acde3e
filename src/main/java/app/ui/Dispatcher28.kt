/*
 * Routes every public method through dispatchCase with a fixed integer key. The key is reduced
 * modulo a divisor built from FieldSource.seed(), and the remainder picks a branch. Remainders 1
 * to 13 forward to a KeyBinding code getter, and 14 runs a membership test. Any other remainder
 * returns null. Which key reaches which branch is therefore set only by the seed at call time.
 */
package app.ui

class Dispatcher28 {
    private fun dispatchCase(flag: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the sign of flag, so a negative flag can never reach a numbered branch
        // and yields null.
        val result: Any? = when (flag % (0x866613CD.toInt() xor FieldSource.seed())) {
            1 -> KeyBinding.firstCode()
            2 -> KeyBinding.secondCode()
            3 -> KeyBinding.thirdCode()
            4 -> KeyBinding.fourthCode()
            5 -> KeyBinding.fifthCode()
            6 -> KeyBinding.sixthCode()
            7 -> KeyBinding.seventhCode()
            8 -> KeyBinding.eighthCode()
            9 -> KeyBinding.ninthCode()
            10 -> KeyBinding.tenthCode()
            11 -> KeyBinding.eleventhCode()
            12 -> KeyBinding.twelfthCode()
            13 -> KeyBinding.thirteenthCode()
            // A missing args[0] throws an index exception, and a non-Int throws a cast exception.
            // A null target matches nothing and gives false. Each comparison re-enters
            // dispatchCase, and || stops at the first match.
            14 -> {
                // True when the code is one of the six grouped codes
                val target = args[0] as Int?
                target == thirdCode() ||
                    target == firstCode() ||
                    target == fifthCode() ||
                    target == fourthCode() ||
                    target == seventhCode() ||
                    target == sixthCode()
            }

            else -> null
        }
        return result
    }

    /**
     * Forwards the key and arguments unchanged, so callers receive null for unmatched keys.
     */
    fun dispatch(i: Int, vararg array: Any?): Any? {
        return dispatchCase(i, *array)
    }

    /**
     * Each getter casts the result to Int, so a key landing in else throws instead of returning
     * null.
     */
    fun firstCode() = dispatchCase(504869) as Int

    fun secondCode() = dispatchCase(451726) as Int

    fun seventhCode() = dispatchCase(119581) as Int

    fun sixthCode() = dispatchCase(551375) as Int

    /**
     * Passes val as args[0] for the membership branch.
     */
    fun isGroupedCode(`val`: Int?): Boolean {
        return dispatchCase(345450, `val`) as Boolean
    }

    fun thirteenthCode() = dispatchCase(617812) as Int

    fun ninthCode() = dispatchCase(558021) as Int

    fun fifthCode() = dispatchCase(132865) as Int

    fun tenthCode() = dispatchCase(259087) as Int

    fun eleventhCode() = dispatchCase(637739) as Int

    fun eighthCode() = dispatchCase(544734) as Int

    fun twelfthCode() = dispatchCase(265732) as Int

    fun fourthCode() = dispatchCase(471657) as Int

    fun thirdCode() = dispatchCase(478299) as Int
}
