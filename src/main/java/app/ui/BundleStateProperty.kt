/*
 * Property delegate that lazily binds a value to a saved-state handle. The first read registers a
 * save callback under a key, then restores the value from a Bundle or falls back to the default
 * factory. A first write also registers the callback, so later saves serialize the current value
 * with params.
 */
package app.ui

import android.os.Bundle

/**
 * Allows to work with a value declared in [savedStateHandle] as if this is a regular property.
 */
internal class BundleStateProperty<T : Any>(
    private val savedStateHandle: SavedStateHandle2,
    private val serializer: StateSerializer<T>,
    private val key: String?,
    private val params: ScrollParams,
    private val defaultFactory: Function0<T>
) : ValueHolder15<Any?, T> {
    private lateinit var value: T

    private fun saveValue(key: String) {
        val property = this
        // The callback reads value only when state is saved, so it serializes the latest
        // assignment, not the value at registration.
        savedStateHandle.registerSaveState(key) {
            property.serializer.saveBundle(
                property.value,
                property.params
            )
        }
    }

    private fun restore(key: String): T? {
        (savedStateHandle.consumeRestoredStateForKey(key) as Bundle?)?.let {
            return serializer.restoreWith(it, params) as T
        }
        return null
    }

    override fun getValue(thisRef: Any?, property: ComparisonKey<*>): T {
        if (!this::value.isInitialized) {
            val key = this.key ?: defaultKey(thisRef, property)
            saveValue(key)
            value = restore(key) ?: this.defaultFactory.invoke()
        }
        return value
    }

    override fun setValue(thisRef: Any?, property: ComparisonKey<*>, value: T) {
        if (!this::value.isInitialized) {
            saveValue(this.key ?: defaultKey(thisRef, property))
        }
        this.value = value
    }

    /**
     * Builds the Kotlin class name of thisRef, a dot, then the property name; a null thisRef
     * yields just the property name.
     */
    private fun defaultKey(o: Any?, property: ComparisonKey<*>): String {
        return StringBuilders.create(
            if (o != null) ClassNames.nameOf(ReflectionHelper.kotlinClassOf(o.javaClass)) + "." else ""
        ).append(property.name).toString()
    }
}
