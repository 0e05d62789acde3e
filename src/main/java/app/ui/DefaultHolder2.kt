/*
 * Holds one ChildMeasurer, created on first access and exposed as a TextMeasurer2.
 */
package app.ui

object DefaultHolder2 {
    val measurer: TextMeasurer2 = ChildMeasurer()
}
