/*
 * Contract for holding, notifying and resetting one nullable ScanEvent listener.
 */
package app.ui

public interface EventSink5 {

    public fun setListener(listener: ScanEvent?)

    public fun notifyListener()

    public fun dispatch(i: Int, vararg args: Any?): Any?

    public fun reset()
}
