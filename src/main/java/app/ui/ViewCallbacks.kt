/*
 * Callback contract for scroll, selection and progress events; actionListener returns null unless
 * it is overridden.
 */
package app.ui

interface ViewCallbacks {
    fun onScroll(range: ItemLister, format: Float, drawable: PanelState)
    fun onSelect(range: ItemLister, drawable: PanelState)
    fun onProgress(range: ProgressListener, progressStatus: Int)
    fun actionListener(): ActionHandler? = null
}
