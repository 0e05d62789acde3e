/*
 * A suspending callback that ignores the scope it is given and only runs the loader's load.
 */
package app.ui

class LoadCalendarCoroutine(private val loader: CalendarLoader) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        loader.load()
    }
}
