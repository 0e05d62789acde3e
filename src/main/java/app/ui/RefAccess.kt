/*
 * Delegation operators that let property types back Kotlin "by" declarations: setters forward to
 * set or setElement, getters to get, and the property reference is ignored.
 */
package app.ui

@Suppress("NOTHING_TO_INLINE")
inline operator fun <V> MutableProperty<V>.setValue(
    self: Any?,
    prop: PropertyRef<*>,
    value: V) = set(value)

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T, V> ReflectiveProperty2<T, V>.setValue(
    self: T,
    prop: PropertyRef<*>,
    value: V) = setElement(self, value)

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T, V> ReflectedProperty<T, out V>.getValue(self: T, prop: PropertyRef<*>): V = get(self)

@Suppress("NOTHING_TO_INLINE")
inline operator fun <V> PropertyAccessor4<out V>.getValue(self: Any?, prop: PropertyRef<*>): V = get()
