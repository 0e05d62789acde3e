/*
 * Holds one flow provider, taken from SlotHolder2 when the object is first accessed.
 */
package app.ui

object DefaultHolder8 {
    val provider = SlotHolder2.getFlowProvider()
}
