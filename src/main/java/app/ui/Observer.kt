package app.ui

/** Gets each frame's face analysis result from the analyzer's [ImageLoader]. */
fun interface Observer {
    fun onFrame(state: BundleState, frame: YuvFrame?)
}
