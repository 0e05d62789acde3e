/*
 * Pairs a value with its AnimationState; the component functions let callers destructure both.
 */
package app.ui

internal class ValueHolder29<T, V : CacheValue>(
    val value: T,
    val animationState: AnimationState<T, V>
) {
    operator fun component1(): T = value

    operator fun component2(): AnimationState<T, V> = animationState
}
