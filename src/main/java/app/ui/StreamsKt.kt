/*
 * Extension functions that turn paths, files, sockets, streams and class loaders into ByteSink,
 * ByteSource, StreamHandle and FileStore values. They also wrap an existing sink or source in
 * cipher, hashing or counting variants. Every function passes its receiver and arguments straight
 * to StreamFactory, CloseableKt or FileStoreKt, so all behavior lives in those helpers.
 */
package app.ui

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac

/**
 * The spread operator passes each OpenOption as its own argument; an empty vararg passes none.
 * IOException from the helper propagates to the caller.
 */
@Throws(IOException::class)
public fun Path.sink(
    vararg options: OpenOption,
): ByteSink =
    StreamFactory.sink(this@sink, *options)

@Throws(IOException::class)
public fun Path.source(
    vararg options: OpenOption,
): ByteSource =
    StreamFactory.source(this@source, *options)

/**
 * Has no receiver or parameters; the sink comes from CloseableKt.createHelper.
 */
public fun blackholeSink(): ByteSink =
    CloseableKt.createHelper()

public fun Socket.socketHandle(): StreamHandle =
    StreamFactory.socketHandle(this@socketHandle)

public fun ByteSink.cipherSink(cipher: Cipher): CipherByteSink =
    StreamFactory.cipherSink(this@cipherSink, cipher)

public fun Socket.socketSink(): ByteSink =
    StreamFactory.socketSink(this@socketSink)

public fun FileStore.withTimeout(timeout: PromptHandler): FileStore =
    FileStoreKt.withTimeout(this@withTimeout, timeout)

public fun ByteSink.countingSink(): BufferedByteSink =
    CloseableKt.countingSink(this@countingSink)

public fun ByteSource.countingSource(): BufferedByteSource =
    CloseableKt.countingSource(this@countingSource)

/**
 * The count goes through as a Long; the array's size and contents are decided by
 * StreamFactory.taskHandles.
 */
public fun taskHandles(count: Long): Array<StreamHandle> =
    StreamFactory.taskHandles(count)

public fun ClassLoader.classLoaderFileSystem(): FileStore =
    StreamFactory.classLoaderFileSystem(this@classLoaderFileSystem)

/**
 * Generic over any Closeable and returns whatever the block returns; closing is left to
 * CloseableKt.useResource.
 */
public fun <T : Closeable, R> T.useResource(block: (T) -> R): R =
    CloseableKt.useResource(this@useResource, block)

public fun File.fileSink(): ByteSink =
    StreamFactory.fileSink(this@fileSink)

public fun Socket.socketSource(): ByteSource =
    StreamFactory.socketSource(this@socketSource)

/**
 * Shares its name with Path.sink; the receiver type picks the overload at compile time, as for the
 * two source functions.
 */
public fun OutputStream.sink(): ByteSink =
    StreamFactory.sink(this@sink)

public fun ByteSink.hashingSink(digest: MessageDigest): HashingByteSink =
    StreamFactory.hashingSink(this@hashingSink, digest)

public fun File.fileSource(): ByteSource =
    StreamFactory.fileSource(this@fileSource)

public fun ByteSource.cipherSource(cipher: Cipher): CipherByteSource =
    StreamFactory.cipherSource(this@cipherSource, cipher)

public fun InputStream.source(): ByteSource =
    StreamFactory.source(this@source)

/**
 * Overload of the MessageDigest version above; the argument type chooses between them.
 */
public fun ByteSink.hashingSink(mac: Mac): HashingByteSink =
    StreamFactory.hashingSink(this@hashingSink, mac)

public fun ByteSource.macSource(mac: Mac): HashingByteSource =
    StreamFactory.macSource(this@macSource, mac)

public fun File.toSink(): ByteSink =
    StreamFactory.toSink(this@toSink)

public fun ByteSource.hashingSource(digest: MessageDigest): HashingByteSource =
    StreamFactory.hashingSource(this@hashingSource, digest)

/**
 * Calling it with no argument passes false to StreamFactory.appendingFileSink.
 */
public fun File.appendingFileSink(append: Boolean = false): ByteSink =
    StreamFactory.appendingFileSink(this@appendingFileSink, append)
