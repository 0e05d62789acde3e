package app.ui

import kotlin.reflect.KProperty

/**
 * Lets a [MutableLongHolder] back a `var` property delegate.
 */
public inline operator fun app.ui.MutableLongHolder.setValue(
    thisRef: kotlin.Any?,
    property: KProperty<*>,
    value: kotlin.Long
) {
    longValue = value
}

/**
 * Lets a [LongHolder] back a property delegate.
 */
public inline operator fun app.ui.LongHolder.getValue(thisRef: kotlin.Any?, property: KProperty<*>): kotlin.Long {
    return longValue
}

/**
 * Wraps this value in a new [MutableLongHolder].
 */
public fun kotlin.Long.toHolder (): app.ui.MutableLongHolder {
    return longHolder(this)
}
