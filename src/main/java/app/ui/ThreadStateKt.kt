/*
 * Thread and task-loop helpers that wrap the current thread, run the next task through a registry
 * or a TrackedThread, and test whether a thread is tracked.
 */
package app.ui

import kotlin.Unit

fun runAction(block: Function0<Unit?>) {
        block.invoke()
    }

    fun currentState(): TaskLoop {
        return ThreadHolder(Thread.currentThread())
    }

    fun processNextTask(): Long {
        // When there is no current registry entry, the result is Long.MAX_VALUE.
        return TaskRegistry.currentOrNull()?.processNext() ?: Long.MAX_VALUE
    }

    fun currentThreadIsTracked(thread: Thread): Boolean {
        return thread is TrackedThread && thread.isTracked()
    }

    fun runTaskOnCurrentThread(): Long {
        val thread = Thread.currentThread()
        // Only a TrackedThread can run a task here; any other thread leads to an
        // IllegalStateException whose message is a built prefix followed by the thread.
        if (thread is TrackedThread) {
            return thread.runNextTask()
        }
        val key = StringKey.value()
        val shift = (10264.inv() and key or (key.inv() and 0x2818)).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            chars[count] = codec.fromIndex(shift + shift + count + codec.toIndex(codePoint))
            count++
        }
        val prefix = String(chars, 0, count)
        throw IllegalStateException(prefix + thread)
    }
