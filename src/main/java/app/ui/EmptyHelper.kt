/*
 * Holds a reset function that does nothing; @JvmStatic lets Java call it as a static method.
 */
package app.ui

object EmptyHelper{
    @JvmStatic
    fun reset(){}
}
