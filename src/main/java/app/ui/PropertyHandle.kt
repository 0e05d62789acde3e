/*
 * Combines PropertyAccessor of V with a callable mapping T to V.
 */
package app.ui

interface EntryLocatorFactory<T, V> : PropertyAccessor<V>, (T) -> V
