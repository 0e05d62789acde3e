package app.ui

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac

/**
 * Construit un [ByteSink] qui ecrit dans le fichier [path].
 */
@Throws(IOException::class)
fun sink(path: Path, vararg options: OpenOption): ByteSink {
    return Files.newOutputStream(path, *options).sink()
}

/**
 * Construit un [SourceBuffer] qui lit le fichier [path].
 */
@Throws(IOException::class)
fun source(path: Path, vararg options: OpenOption): SourceBuffer {
    return Files.newInputStream(path, *options).source()
}

/**
 * Construit un [ByteSink] vers ce fichier, en ajout si [append] est vrai.
 */
@JvmOverloads
fun File.sink(
    append: Boolean = false,
): ByteSink {
    return FileOutputStream(this, append).sink()
}

/** Construit un [ByteSink] qui ajoute a la fin de ce fichier. */
fun File.appendingSink(): ByteSink = FileOutputStream(this, true).sink()

/**
 * Construit un [SourceBuffer] qui lit ce fichier.
 */
fun File.source(): SourceBuffer {
    return ByteStreamSource(FileInputStream(this), Frame4.NONE)
}

/**
 * Construit un [CipherSink] qui traite avec [cipher] les octets ecrits.
 */
fun ByteSink.cipherSink(cipher: Cipher): CipherSink {
    return CipherSink(this.buffer(), cipher)
}

/**
 * Construit un [CipherSink2] qui traite avec [cipher] les octets lus.
 */
fun SourceBuffer.cipherSource(cipher: Cipher): CipherSink2 {
    return CipherSink2(this.buffer(), cipher)
}

/**
 * Construit un [TaskHandle2] lie a ce socket.
 */
fun Socket.sink(): TaskHandle2 {
    return SocketConnection(this)
}

/**
 * Construit un [ByteSink] qui ecrit dans ce socket, sous le controle d'un delai lie au socket.
 */
fun Socket.bufferSink(): ByteSink {
    val t = SocketCloser(this)
    return t.sink(SinkOutputStream(getOutputStream(), t))
}

/**
 * Construit un [SourceBuffer] qui lit depuis ce socket, sous le controle d'un delai lie au socket.
 */
fun Socket.source(): SourceBuffer {
    val t = SocketCloser(this)
    return t.source(ByteStreamSource(getInputStream(), t))
}

/**
 * Construit un [HashingSink2] qui transmet les octets vers ce sink et les condense avec [digest].
 */
fun ByteSink.HashingSink2(
    digest: MessageDigest
): HashingSink2 = HashingSink2(this, digest)

/**
 * Construit un [HashingSink2] qui transmet les octets vers ce sink et les authentifie avec [mac].
 */
fun ByteSink.HashingSink2(
    mac: Mac,
): HashingSink2 = HashingSink2(this, mac)

/**
 * Construit un [HashingSink] qui lit depuis cette source et condense les octets avec [digest].
 */
fun SourceBuffer.HashingSink(digest: MessageDigest): HashingSink {
    return HashingSink(this, digest)
}

/**
 * Construit un [HashingSink] qui lit depuis cette source et authentifie les octets avec [mac].
 */
fun SourceBuffer.HashingSink(mac: Mac): HashingSink {
    return HashingSink(this, mac)
}

/**
 * Construit un [ByteSink] qui ecrit dans cet [OutputStream].
 */
fun OutputStream.sink(): ByteSink {
    return SinkOutputStream(this, Frame4())
}

/**
 * Construit une [SourceBuffer] qui lit depuis cet [InputStream].
 */
fun InputStream.source(): SourceBuffer {
    return ByteStreamSource(this, Frame4())
}

/**
 * Construit un [ResourceFileSystem] qui lit les ressources de ce [ClassLoader].
 */
fun ClassLoader.asResourceFileSystem(): ResourceFileSystem {
    return ClassLoaderSource(this, true)
}

/**
 * Construit deux [CancelablePair] croises a partir de deux delais de meme valeur.
 */
fun Long.cancellablePairs(): Array<TaskHandle2> {
    val callback1 = Timeout2(this)
    val callback2 = Timeout2(this)
    val callbackConfig1 = CancelablePair(callback1, callback2)
    val callbackConfig2 = CancelablePair(callback2, callback1)
    return arrayOf(callbackConfig1, callbackConfig2)
}
