/*
 * Base for time sources that give a Double reading and expose it as both their activation state
 * and their context.
 */
package app.ui

@Deprecated(message = "Using AbstractDoubleTimeSource is no longer recommended, use AbstractLongTimeSource instead.", level = DeprecationLevel.WARNING)
abstract class AbstractDoubleTimeSource(val config: DispatchConfig) : ActivationProcess {
    /**
     * The time source's current reading.
     */
    abstract fun currentTime(): Double

    /**
     * Each call takes a fresh reading and wraps it with this source, Dispatchers2.default and
     * null.
     */
    override fun getActivationState(): ElapsedTime = TimedValue(currentTime(), this, Dispatchers2.default, null)
    /**
     * Delegates to getActivationState, so every call also takes a new reading.
     */
    override fun getContext(): TimedOperation = getActivationState()
}
