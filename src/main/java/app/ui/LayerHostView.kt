/*
 * Creates drawing layers for a view group and wraps each one in a CanvasWrapper together with the
 * shared layer state. On API 29 and up it uses a render-node layer keyed by the view's drawing id.
 * Below that it tries a view-based layer, and if building one throws, it switches every instance
 * to a child-container layer through the companion flag. beginRecording and endRecording share one
 * lock. Attach listeners toggle the component-callback registration, which is guarded so it is
 * never done twice in a row.
 */
package app.ui

import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.layer.view.DrawChildContainer
import androidx.compose.ui.graphics.layer.view.ViewLayerContainer

class LayerHostView(private val viewGroup: ViewGroup) : LayerHost {

    private val componentCallbacks: ComponentCallbacks2? = null

    override fun beginRecording(): CanvasWrapper {
        synchronized(lock) {

            // Below API 29 this is -1, and that value is passed to whichever layer type is chosen.
            val drawingId = getDrawingId(viewGroup)

            val layer = if (Build.VERSION.SDK_INT>=29) {
                RenderNodeLayer(drawingId)
            } else {
                if (useViewLayer) {
                    try {
                        ViewLayerImpl(viewGroup, drawingId)
                    } catch (th: Throwable) {
                        // The flag lives in the companion object, so a single failure makes every
                        // later call in the process skip the view layer.
                        useViewLayer = false
                        DrawChildLayer(
                            getOrCreateContainer(viewGroup),
                            drawingId
                        )
                    }
                } else {
                    DrawChildLayer(
                        getOrCreateContainer(viewGroup),
                        drawingId
                    )
                }
            }

            return CanvasWrapper(layer, layerState)
        }
    }

    override fun endRecording(canvas: CanvasWrapper) {
        synchronized(lock) { canvas.endRecording() }
    }

    val layerState: ImageHandler? = null
    private val lock = Any()

    private fun getDrawingId(view: View): Long {
        if (Build.VERSION.SDK_INT >= 29) {
            return ViewDrawingIds2.getId(view)
        }
        return -1
    }


    private var drawChildContainer: DrawChildContainer? = null

    /**
     * The container is added to the parent only on first use. Later calls reuse it even if a
     * different parent is passed.
     */
    private fun getOrCreateContainer(parent: ViewGroup): DrawChildContainer {

        drawChildContainer?.let {
            return it
        } ?: run {
            val container = ViewLayerContainer(parent.context)
            parent.addView(container)

            drawChildContainer = container
            return container
        }
    }


    /**
     * isRegistered keeps registering and unregistering paired, so repeated attach events register
     * only once.
     */
    internal fun registerCallbacks(context: Context) {
        if (!isRegistered) {
            context.applicationContext.registerComponentCallbacks(componentCallbacks)
            isRegistered = true
        }
    }

    internal fun unregisterCallbacks(context: Context) {
        if (isRegistered) {
            context.applicationContext.unregisterComponentCallbacks(componentCallbacks)
            isRegistered = false
        }
    }

    /**
     * A null layerState counts as not ready.
     */
    fun isLayerReady(): Boolean = layerState?.isReady()  == true

    var needsRefresh: Boolean = false


    companion object {
        const val enableDebug = false
        var useViewLayer = true
    }


    private var isRegistered = false

}
