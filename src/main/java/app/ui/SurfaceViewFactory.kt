/*
 * Creates a SurfaceView for a Context, hands callback to init, registers the callback on the
 * view's holder, and returns the view.
 */
package app.ui

import android.content.Context
import android.view.SurfaceView

internal class SurfaceViewFactory(
    private val init: (SurfaceContentSetter) -> Unit,
    private val callback: SurfaceLifecycle
) : LambdaBase<SurfaceView>(1), Function1<Context, SurfaceView> {
    override fun invoke(context: Context): SurfaceView {
        val surfaceView = SurfaceView(context)
        // init receives callback before it is added to the holder.
        init(callback)
        surfaceView.holder.addCallback(callback)
        return surfaceView
    }
}
