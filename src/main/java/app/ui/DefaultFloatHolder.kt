/*
 * Shared SlotHolder of Float with no host state and a default index of 0.
 */
package app.ui

object DefaultFloatHolder : SlotHolder<Float>(hostState = null) {

    const val DEFAULT_INDEX: Int = 0
}
