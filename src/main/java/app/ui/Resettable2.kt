package app.ui

interface Resettable2 {

    val priority: Int
        get() = 0

    fun visit(state: Any?, visitor: (Renderable) -> VisitResult) {}

    fun onProgress(bytesCopied: Int, totalBytes: Long) {}

    fun close()
}
