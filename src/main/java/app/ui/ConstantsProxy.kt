/*
 * Exposes the two InlineInt values through instance methods.
 */
package app.ui

class ConstantsProxy {
    fun getFirstValue(): Int {
        return InlineInt.first()
    }

    fun getSecondValue(): Int {
        return InlineInt.second()
    }
}
