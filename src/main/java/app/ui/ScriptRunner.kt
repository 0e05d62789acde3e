/*
 * Composable dispatcher that shows an OffsetCoordinateSource inside content set on the scope that
 * DispatcherProvider gives for this request.
 */
package app.ui

import androidx.compose.runtime.Composable

class ScriptRunner(
    val request: Request,
    val id: Long,
    val isFilled: Boolean,
    val listener: Listener,
    val scope: TimeSource3,
) : Dispatcher<Unit> {
    @Composable
    override fun invoke() {
        // The constructor values are passed through unchanged; only the scope lookup depends on
        // request.
        EntryFactory2.setContent(DispatcherProvider.get().scopeFor(request)) {
            OffsetCoordinateSource(
                id = id,
                isFilled = isFilled,
                listener = listener,
                scope = scope
            )
        }
    }
}
