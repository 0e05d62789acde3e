package app.ui

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException

class NativeFileOpener {
    fun loadNativeLibrary() {
        System.loadLibrary(TextDecoder.decode("", (RuntimeSeed.value() xor 0x2160).toShort()))
    }

    fun openFile(fileProvider: NoArgFunction<out File>): FileHandle {
        val file = fileProvider.invoke()
        var pfd: ParcelFileDescriptor? = null
        try {
            pfd = ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE,
            )
            return openDescriptor(pfd)
        } finally {
            pfd?.close()
        }
    }

    private fun openDescriptor(descriptor: ParcelFileDescriptor): FileHandle {
        val fd = descriptor.fd
        if (nativeCodec().checkFd(fd) != 0) {
            // the message text is kept encoded and decoded here
            val mask = (AltKeySeed.value() xor 0xffff9db0.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val glyph = GlyphShift.of(codePoint)
                codes[index] = glyph.encode(glyph.decode(codePoint) - (mask.toInt() xor index))
                index++
            }
            throw IOException(String(codes, 0, index))
        }
        val length = nativeCodec().getFileSize(fd)
        if (length < 0) {
            val mask = (KeySeed.value() xor 0x66ac).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val glyph = GlyphShift.of(codePoint)
                codes[index] = glyph.encode(glyph.decode(codePoint) - (mask + mask + index))
                index++
            }
            throw IOException(String(codes, 0, index))
        }
        return FileHandle(length)
    }

    fun nativeCodec(): NativeCodec {
        return FileHandle.codec()
    }
}
