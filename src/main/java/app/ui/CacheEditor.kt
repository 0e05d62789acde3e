/*
 * Tracks one in-progress edit of a cache entry. It hands out sinks that write the entry's
 * temporary files and sources that read its main files, and it finishes the edit through the
 * cache. Every public method forwards to the private dispatcher call, which picks a branch from
 * the remainder of a fixed seed against a value mixed from DispatchSeedSource; callStatic does the
 * same for the static helpers. Branches that read or set committed hold the cache's monitor. Once
 * committed is set, any later write, read or finish throws IllegalStateException.
 */
package app.ui

import java.io.FileNotFoundException
import java.io.IOException

/** An in-progress update to a cache entry. */
class CacheEditor(cache: DiskCache, entry: CacheEntry2) {
  /**
   * Set when the edit is finished either way, and checked under the cache lock before any later
   * write, read or finish.
   */
  @JvmField
  var committed: Boolean = false

  @JvmField
  val cache: DiskCache = cache

  @JvmField
  val entry: CacheEntry2 = entry

  /** Per-index written flags; null when the entry is already readable. */
  @JvmField
  val written: BooleanArray? = if (entry.readable) null else BooleanArray(cache.valueCount)

  companion object {
    @JvmStatic
    fun detachSynchronized(cache: DiskCache, editor: CacheEditor, error: IOException) {
      // Routes through callStatic with a fixed seed and passes the cache, the editor and the error
      // along as arguments.
      callStatic(637738, cache, editor, error)
    }

    @JvmStatic
    fun callStatic(seed: Int, vararg args: Any?): Any? {
      // The divisor is a constant mixed with DispatchSeedSource, so which branch a seed reaches
      // depends on that source's value; a remainder that matches no branch returns null.
      when (seed % (0x866613cd.toInt() xor DispatchSeedSource.value())) {
        9 -> detachSynchronized(args[0] as DiskCache, args[1] as CacheEditor, args[2] as IOException)
        10 -> {
          val cache = args[0] as DiskCache
          val editor = args[1] as CacheEditor
          val error = args[2] as IOException
          // Detaching under the cache's monitor keeps it ordered with other edits and completions
          // on the same cache.
          synchronized(cache) {
            editor.detach()
          }
        }
        else -> return null
      }
      // Unit shows that a branch ran, as opposed to the null returned for an unmatched seed.
      return Unit
    }

    @JvmStatic
    fun onWriteError(cache: DiskCache, editor: CacheEditor, error: IOException) {
      callStatic(205942, cache, editor, error)
    }
  }

  /**
   * Holds the body of every instance operation: each branch leaves its outcome in result, and the
   * public wrappers cast it to their own return type.
   */
  private fun call(seed: Int, vararg args: Any?): Any? {
    var result: Any? = null
    when (seed % (0x866613cd.toInt() xor DispatchSeedSource.value())) {
      // Abort path: if this editor still owns the entry, the cache completes the edit with false;
      // either way the editor is then marked finished, so a second finish throws.
      1 -> {
        synchronized(cache) {
          if (!committed) {
            // When another editor or none owns the entry, the cache is left alone and only this
            // editor's flag changes.
            if (entry.currentEditor == this) {
              cache.completeEdit(this, false)
            }
            committed = true
          } else {
            // Decode the error message.
            val base = (DispatchSeedSource.value() xor 0x5e48).toShort()
            val mixed = DispatchSeedSource.value()
            val offset = ((21602.inv() and mixed) or (mixed.inv() and 0x5462)).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasMore()) {
              val code = reader.nextCodePoint()
              val codec = CharCodec.forCodePoint(code)
              codes[index] = codec.fromCode(codec.toCode(code) - (base + index) - offset)
              var carry = 1
              while (carry != 0) {
                val sum = index xor carry
                carry = (index and carry) shl 1
                index = sum
              }
            }
            // Reached only when the editor was already finished.
            throw IllegalStateException(String(codes, 0, index))
          }
        }
      }
      // Commit path: same checks and ordering as the abort path, but it passes true to
      // completeEdit instead of false.
      2 -> {
        synchronized(cache) {
          if (committed) {
            val key = MessageSeedSource.value()
            val message = SingleKeyDecoder.decode("", (((-8559).inv() and key) or (key.inv() and 0x216e.inv())).toShort())
            throw IllegalStateException(message)
          }
          if (entry.currentEditor == this) {
            cache.completeEdit(this, true)
          }
          committed = true
        }
      }
      // Detach path, which takes no lock itself; the static detach helper holds it. If the file
      // system can delete open files, the edit is ended with false at once; otherwise the entry is
      // flagged zombie, which makes the read path return null.
      3 -> {
        if (entry.currentEditor == this) {
          if (cache.canDeleteOpenFiles) {
            cache.completeEdit(this, false)
          } else {
            entry.zombie = true
          }
        }
      }
      4 -> result = entry
      5 -> result = written
      // Sink path: an editor that no longer owns the entry gets a null sink, so its writes never
      // reach the entry's files.
      6 -> {
        val index = args[0] as Int
        synchronized(cache) {
          if (committed) {
            val key = ErrorSeedSource.value()
            val message = CipherTable.decode("", ((66.inv() and key) or (key.inv() and 0x42)).toShort())
            throw IllegalStateException(message)
          }
          if (entry.currentEditor != this) {
            result = NullSinks.create()
          } else {
            // written exists only for entries that were not readable when this editor was created;
            // it records which indexes this edit opened for writing.
            if (!entry.readable) {
              written!![index] = true
            }
            // Writes always go to the temporary file for the index, never to the readable file.
            val dirtyFile = entry.calciteFilesTmp[index]
            val sink = try {
              cache.fileSystem.sink(dirtyFile)
            } catch (e: FileNotFoundException) {
              // A missing temporary path yields a null sink instead of an error; returning here
              // still releases the lock.
              return NullSinks.create()
            }
            // Wrapping the sink routes write failures to EditorErrorHandler along with this cache
            // and editor.
            result = ErrorGuardSink(sink, EditorErrorHandler(cache, this, 12))
          }
        }
      }
      // Read path: returns null unless the entry is readable, still owned by this editor and not
      // flagged zombie.
      7 -> {
        val index = args[0] as Int
        synchronized(cache) {
          if (committed) {
            val first = KeySeedSource.value()
            val second = KeySeedSource.value()
            val message = DoubleKeyDecoder.decode(
              "",
              (((-11789).inv() and first) or (first.inv() and 0x2e0c.inv())).toShort(),
              ((second or 0xffffa02f.toInt()) and (second.inv() or (-24529).inv())).toShort()
            )
            throw IllegalStateException(message)
          }
          val readable = entry.readable
          result = null
          if (readable && entry.currentEditor == this && !entry.zombie) {
            try {
              // Reads use the entry's main file for the index, not its temporary file, and a
              // missing file leaves result null.
              result = cache.fileSystem.source(entry.calciteFiles[index])
            } catch (e: FileNotFoundException) {
              // A missing file yields no source.
            }
          }
        }
      }
      else -> return null
    }
    return result
  }

  /**
   * Each wrapper passes its own fixed seed to call, so changing a seed can send the call to a
   * different branch.
   */
  fun commit() {
    call(478298)
  }

  fun newSource(index: Int): ByteSource? = call(478303, index) as ByteSource?

  fun abort() {
    call(405224)
  }

  fun currentEntry(): CacheEntry2 = call(166079) as CacheEntry2

  fun detach() {
    call(637731)
  }

  fun newSink(index: Int): ByteSink = call(478302, index) as ByteSink

  /**
   * Lets outside code run any branch by passing its own seed and arguments.
   */
  fun dispatch(seed: Int, vararg args: Any?): Any? = call(seed, *args)

  fun writtenFlags(): BooleanArray? = call(99650) as BooleanArray?
}
