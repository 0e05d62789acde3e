/*
 * Holds a target value in observable state and drives an AnimationRunner toward it; the runner is
 * created on the first update and reused afterwards.
 */
package app.ui

class AsyncState<T, V : CacheValue>(
    private val source: TwoWayConverter<T, V>
) {
    private var primary: AnimationRunner<T, V>? = null
    private var state by StateFactory.createState(null as T?)

    private val currentValue: T? get() = primary?.value

    companion object {
        const val DEFAULT_SIZE = 8
    }

    /**
     * Every call launches a new Starter on scope and returns the runner's targetValue as read
     * right after launching, not value itself.
     */
    fun update(value: T, scope: CoroutineScope3, spec: MotionSpec<T>? = Policies.default()): T {
        state = value
        val runner = primary ?: AnimationRunner(value, source).also { primary = it }
        CoroutineLauncher.launch(scope = scope, block = Starter(runner, this, value, spec, null))
        return runner.targetValue
    }

    fun value(): T = state as T

    fun isSettled(): Boolean {
        if (state == currentValue) {
            val runner = primary
            if (runner == null || !runner.isFinished) return true
        }
        return false
    }
}
