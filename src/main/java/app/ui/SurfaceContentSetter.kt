/*
 * Accepts one suspendable block taking a SurfaceSession, a Surface and two Ints.
 */
package app.ui

import android.view.Surface
import kotlin.coroutines.Continuation

internal interface SurfaceContentSetter {
    fun setContent(
        content: PentaFunction<SurfaceSession, Surface, Int, Int, Continuation<Unit>, Any?>
    )
}
