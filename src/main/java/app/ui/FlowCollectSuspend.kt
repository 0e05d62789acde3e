/*
 * Loads a value for the flag set and stores it into the holder.
 */
package app.ui

public class FlowCollectSuspend(
    private val holder: app.ui.MutableValueHolder<app.ui.LoadedValue>,
    private val context: app.ui.FlagSet3
) {
    public suspend fun collect() {
        holder.set(app.ui.ValueLoader.load(context))
    }
}
