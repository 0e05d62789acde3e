/*
 * Implements ActionHandler9 by accepting every item list and routing property and function-value
 * callbacks through a private integer-keyed dispatcher, whose branch is the remainder of the code
 * against a runtime-derived modulus.
 */
package app.ui

class DispatchHandler2 : ActionHandler9 {
    private fun dispatch(p1: Int, vararg p2: Any?): Any? {
        var result: Boolean? = null
        when (p1 % (0x866613cd.toInt() xor Constants.value())) {
            // This branch only casts its arguments and leaves the result null.
            5556 -> {
                p2[0] as Int
                p2[1] as PropertyInfo
            }
            5746 -> {
                p2[0] as Int
                val target = p2[1] as BinaryFunction2
                val value = p2[2] as Int
                p2[3] as Boolean
                // Hands the value to the target's update, then reports true.
                target.update(value)
                result = true
            }
            else -> return null
        }
        return result
    }

    override fun acceptItems(
        p1: Int,
        p2: List<BoundsProvider2>,
        p3: Boolean
    ): Boolean {
        // Returns true whatever the list holds or the flag says.
        return true
    }

    override fun onProperty(p1: Int, p2: PropertyInfo) {
        dispatch(52057, p1, p2)
    }

    override fun onFunctionValue(p1: Int, p2: BinaryFunction2, p3: Int, p4: Boolean): Boolean {
        // The cast to Boolean throws whenever the selected branch yields null, such as an
        // unmatched remainder.
        return dispatch(5746, p1, p2, p3, p4) as Boolean
    }

    override fun dispatchAny(p1: Int, vararg p2: Any?): Any? {
        return dispatch(p1, *p2)
    }

    override fun acceptItemList(
        p1: Int,
        p2: List<BoundsProvider2>
    ): Boolean {
        return true
    }
}
