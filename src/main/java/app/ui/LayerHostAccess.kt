/*
 * Instance wrapper that reads and writes LayerHostView's shared use-view-layer setting.
 */
package app.ui

class LayerHostAccess {
    fun setViewLayer(enabled: Boolean) {
        LayerHostView.setUseViewLayer(useViewLayer = enabled)
    }
    fun isViewLayer() = LayerHostView.isUseViewLayer()
}
