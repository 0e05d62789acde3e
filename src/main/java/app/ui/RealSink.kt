/*
 * Collects written bytes in a local buffer and forwards them to pipe.sink in chunks. The chunks
 * are bounded by the shared pipe.bufferSize/maxBufferSize window, which is guarded by the pipe
 * lock. write, flush and close all drain through emit.
 */
package app.ui

internal class RealSink(
  private val pipe: Pipe,
  var cancelled: Boolean = false
) : ByteSink {
  // Buffer the data until we're ready to send a batch to the underlying sink.
  private val buffer: Buffer = Buffer()

  // Sent on close, after any buffered data.
  var trailers: KeyValueList? = null

  // Guarded by pipe.
  var closed: Boolean = false

  override fun write(source: Buffer, byteCount: Long) {
    // Callers must not hold the pipe lock, because emit takes that lock itself and then writes
    // downstream outside it.
    if (assertionsEnabled && Thread.holdsLock(pipe)) {
      throw AssertionError("" + Thread.currentThread().name + "" + pipe)
    }
    buffer.write(source, byteCount)
    // Batches go out only at 16384 bytes or more, so a smaller remainder waits for flush or close.
    while (buffer.size >= 16384L) {
      emit(finished = false)
    }
  }

  override fun flush() {
    if (assertionsEnabled && Thread.holdsLock(pipe)) {
      throw AssertionError("" + Thread.currentThread().name + "" + pipe)
    }
    synchronized(pipe) {
      pipe.throwIfFolded()
    }
    // Each emit may send only part of the buffer, so it loops until the buffer is empty.
    while (buffer.size > 0L) {
      emit(finished = false)
      pipe.sink.flush()
    }
  }

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  override fun close() {
    if (assertionsEnabled && Thread.holdsLock(pipe)) {
      throw AssertionError("" + Thread.currentThread().name + "" + pipe)
    }
    val finished =
      synchronized(pipe) {
        if (closed) return
        // The end-of-stream flag is set only if no foldedSink exists.
        pipe.foldedSink == null
      }

    if (!pipe.currentSink.cancelled) {
      val bytesAvailable = buffer.size > 0L
      // With trailers, the data goes out unfinished and the trailer frame carries the finished
      // flag.
      if (trailers != null) {
        while (buffer.size > 0L) {
          emit(finished = false)
        }
        pipe.sink.emit(pipe.sinkId, finished, trailers!!.snapshot())
      } else if (bytesAvailable) {
        while (buffer.size > 0L) {
          emit(finished = true)
        }
      } else if (finished) {
        // With nothing buffered, an empty write still delivers the finished flag.
        pipe.sink.write(pipe.sinkId, finished, null, 0L)
      }
    }

    synchronized(pipe) {
      closed = true
      (pipe as Object).notifyAll() // Wake a writer waiting for room in the pipe.
    }

    pipe.sink.flush()
    pipe.afterClose()
  }

  private fun emit(finished: Boolean) {
    val toWrite: Long
    val outFinished: Boolean
    synchronized(pipe) {
      // Wait until there's room in the pipe's buffer.
      pipe.sinkTimeout.enter()
      try {
        while (pipe.bufferSize >= pipe.maxBufferSize &&
          !cancelled &&
          !closed &&
          pipe.foldedSink == null
        ) {
          pipe.waitOnPipe()
        }
      } finally {
        pipe.sinkTimeout.exitAndThrowIfTimedOut()
      }
      pipe.throwIfFolded()

      // For example, with maxBufferSize 65536, bufferSize 60000 and 16384 buffered, toWrite is
      // 5536.
      toWrite = minOf(pipe.maxBufferSize - pipe.bufferSize, buffer.size)
      pipe.bufferSize += toWrite
      // Finished is sent only with the chunk that empties the local buffer.
      outFinished = finished && toWrite == buffer.size
    }

    // The downstream write runs outside the pipe lock, guarded by the same sink timeout.
    pipe.sinkTimeout.enter()
    try {
      pipe.sink.write(
        id = pipe.sinkId,
        finished = outFinished,
        source = buffer,
        byteCount = toWrite,
      )
    } finally {
      pipe.sinkTimeout.exitAndThrowIfTimedOut()
    }
  }

  override fun timeout(): Timeout = pipe.sinkTimeout
}
