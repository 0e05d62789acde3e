/*
 * Node whose byte source wraps a buffer read from the owner at construction; timeout and charset
 * are derived from the two optional strings.
 */
package app.ui

class PointerInputNode(val owner: PackageReader, private val source: String?, private val charset: String?) : NodeBase() {
    private val byteSource: ByteSource2

    override fun source(): ByteSource2 {
        return byteSource
    }

    override fun timeout(): Long {
        // The charset string is parsed as a long, falling back to -1; a null string also yields
        // -1.
        return this.charset?.let { Util.parseLong(it, -1L) } ?: -1L
    }

    override fun charset(): CharsetName? {
        return this.source?.let { CharsetName.alias.lookup(it) }
    }

    init {
        val readBuffer =
            owner.readBuffer(1)
        byteSource = wrap(ByteSourceAdapter(readBuffer, this))
    }
}
