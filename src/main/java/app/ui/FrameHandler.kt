/*
 * Declares one callback per frame kind a reader can hand off, each keyed by stream id where the
 * frame belongs to a stream; ping takes no arguments.
 */
package app.ui

internal interface FrameHandler {

    fun data(streamId: Int, length: Int, headerBlock: List<PageHeader>)

    fun headers(
        inFinished: Boolean,
        streamId: Int,
        associatedStreamId: Int,
        headerBlock: List<PageHeader>,
    )

    fun rstStream(streamId: Int, errorCode: ErrorCode)

    fun settings(clearPrevious: Boolean, settings: SettingsFrame)

    fun ping()

    fun goAway(
        lastGoodStreamId: Int,
        message: String,
        debugData: AceHeader,
        value: String,
        fin: Int,
        off: Long,
    )

    fun windowUpdate(streamId: Int, windowSizeIncrement: Long)

    fun priority(streamId: Int, streamDependency: Int, weight: Int, exclusive: Boolean)

    fun pushPromise(inFinished: Boolean, promisedStreamId: Int, requestHeaders: Source, headerBlockLength: Int)

    fun altSvc(flag: Boolean, streamId: Int, origin: Int)

    fun onStreamError(streamId: Int, errorCode: ErrorCode, error: AceHeader)

    /**
     * Generic entry point taking a numeric index and any arguments; what each index selects is
     * left to the implementer.
     */
    operator fun invoke(index: Int, vararg args: Any): Any?
}
