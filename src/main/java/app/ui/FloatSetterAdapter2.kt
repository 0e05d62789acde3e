/*
 * Adapts an AnimatedFloat into a (Float) -> Unit setter.
 */
package app.ui

class FloatSetterAdapter2(private val target: AnimatedFloat) : (Float) -> Unit {

    override fun invoke(value: Float) {
        target.value = value
    }
}
