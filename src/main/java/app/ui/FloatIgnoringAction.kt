/*
 * Float callback that accepts any value and does nothing with it.
 */
package app.ui

internal object FloatIgnoringAction : (Float) -> Unit {
    fun ignoreFloat(value: Float) {}

    override fun invoke(p1: Float) {
        ignoreFloat(p1)
    }
}
