/*
 * Property delegate whose get and set pass straight to the wrapped holder. The owner and property
 * arguments are ignored.
 */
package app.ui

class StateDelegate(
    private val holder: MutableValueHolder,
) : ValueHolder15 {
    override fun getValue(thisRef: Any?, property: ComparisonKey<*>): Any? = holder.getValue()
    override fun setValue(thisRef: Any?, property: ComparisonKey<*>, value: Any?) {
        holder.setValue(value)
    }
}
