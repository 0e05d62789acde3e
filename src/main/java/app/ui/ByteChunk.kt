/*
 * Sends a slice of a byte array as a request payload, typed by charset and sized by byteCount.
 */
package app.ui

class ByteChunk(
    val charset: CharsetName,
    val byteCount: Int,
    val bytes: ByteArray,
    val start: Int
) : RequestPayload() {

    override fun contentType() = charset

    override fun contentLength() = byteCount.toLong()

    override fun writeTo(sink: ByteSink2) {
        sink.write(bytes, start, byteCount)
    }
}
