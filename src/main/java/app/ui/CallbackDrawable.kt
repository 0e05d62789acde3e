/*
 * Draw node whose output is whatever callback it currently holds; setCallback replaces it for
 * later draws.
 */
package app.ui

/**
 * Draw node that delegates drawing to [onDrawCallback].
 */
class CallbackDrawable(private var onDrawCallback: (Canvas) -> Unit) : ModifierNodeBase(), Renderable2 {

    override fun draw(canvas: Canvas) {
        onDrawCallback.invoke(canvas)
    }

    fun setCallback(callback: (Canvas) -> Unit) {
        onDrawCallback = callback
    }

    fun getCallback(): (Canvas) -> Unit {
        return onDrawCallback
    }
}
