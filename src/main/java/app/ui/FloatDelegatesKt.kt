/*
 * Top-level wrappers that forward float state creation, reads and writes to FloatPropertyKt,
 * passing every argument straight through.
 */
package app.ui

public fun setFloatValue(state: FloatState, thisRef: Any?, property: PropertyRef<*>, value: Float) { FloatPropertyKt.setValue(state, thisRef, property, value) }

public fun getFloatValue(source: FloatSource, thisRef: Any?, property: PropertyRef<*>): Float { return FloatPropertyKt.getValue(source, thisRef, property) }

public fun floatStateOf(value: Float): FloatState { return FloatPropertyKt.floatStateOf(value) }
