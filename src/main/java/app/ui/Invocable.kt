/*
 * Joins a two-argument function that returns Any? with the u867u1ac3u1ac5 interface.
 */
package app.ui

interface Invocable<T, V : Any?> : Function2<T, V, Any?>, u867u1ac3u1ac5<Any?> {
}
