/*
 * Base class for holders of a value of type S, with a loading flag kept in a MutableValueHolder.
 * loading2 reads the flag as a Boolean and writes back through it.
 */
package app.ui

abstract class MutableStateHolder<S> {

    val loading: MutableValueHolder = mutableValueHolderOf(false)
    var loading2: Boolean
        get() = loading.getValue() as Boolean
        set(newValue) {
            loading.setValue(newValue)
        }

    abstract fun setValue(value: S)

    abstract fun getCurrentValue(): S

    abstract fun setStateHolder(stateHolder: MutableCellBundle<S>)

    abstract fun setValueInternal(value: S)

    abstract fun getValue(): S

    abstract fun removeStateHolder()
}
