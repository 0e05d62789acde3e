@file:JvmName("CoroutineHelpersKt")

package app.ui

import kotlin.coroutines.coroutineContext

@JvmName(name = "repeatWhileTrueTagged")
suspend fun repeatWhileTrueTagged(block: (Collector<in Boolean>) -> Unit) {
    throw NullPointerException()
}

// Hands a fresh collector to the block and repeats while the collector resumes with true.
@JvmName(name = "repeatWhileTrue")
suspend fun repeatWhileTrue(block: (Collector<in Boolean>) -> Unit) {
    do {
        val collector = SuspendCollector<Boolean>(coroutineContext)
        block(collector)
    } while (collector.await())
}
