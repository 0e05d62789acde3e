package app.ui

@Deprecated(message = "Replaced by a callback for obtain a transfer data,start detection is performed by Compose itself")
interface ContentTransferable: FlowSource {
    fun setFlags(flags: ContentFlags)
}
