/*
 * Maps any Event to a new ActionRunnable4 holding the popup.
 */
package app.ui

class MapperFunction(
    @JvmField val popup: Popup
) : LambdaBase<Callback9>(1), Function1<Event, Callback9> {
    override fun invoke(e: Event): Callback9 {
        return ActionRunnable4(popup = popup)
    }
}
