package app.ui

import java.io.OutputStream

class StreamSink(
    val buffer: Buffer3
) : OutputStream() {

    override fun write(b: Int) {
        buffer.writeByte(b)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        buffer.writeBytes(b, off, len)
    }

    override fun flush() {}

    override fun close() {}

    override fun toString(): String {
        val text = buffer.toString()
        val mask = CharMask.value()
        return text + StringDecoder.decode(
            "",
            ((mask or 0xffffa7c1.toInt()) and (mask.inv() or (-22591).inv())).toShort(),
            (CharMask.value() xor 0xffff836a.toInt()).toShort()
        )
    }
}
