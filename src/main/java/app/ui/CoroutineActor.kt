/*
 * Queues items into a channel and, when an item is accepted while the counter reads zero, launches
 * a CollectionCoroutine in the given scope. A failed trySend rethrows its cause. Completion of the
 * scope's Job is routed to a FailureHandler that carries onError, onDone and this actor.
 */
package app.ui

class CoroutineActor<T>(
  private val scope: CoroutineScope3,
  onError: (Throwable) -> Unit,
  onDone: (T, Throwable?) -> Unit,
  private val consumer: suspend (T) -> Unit,
) {
  private val channel = ChannelFactory.createChannelWithDefaults<T>(Int.MAX_VALUE)

  private val counter = AtomicCounter(0)

  init {
    // The handler is registered only when the scope's context holds a Job; otherwise onError and
    // onDone are never wired, since they are used nowhere else.
    val job = scope.coroutineContext[Job]
    job?.invokeOnCompletion(FailureHandler(onError, this, onDone))
  }

  fun enqueue(item: T): Unit {
    val result = channel.trySend(item)
    if (result.isFailure) {
      val exception = result.exceptionOrNull()
      // A failed send that carries a cause rethrows that cause unchanged.
      if (exception != null) throw exception
      throw IconStateException(TextDecoder.decode("",
          (SendFailureKey.value() xor 0x7f7c).toShort(), (SendFailureKey.value() xor 0x524).toShort()))
    }
    if (result.isSuccess) {
      // A zero counter is read as "no collector running", so one is launched; enqueue itself never
      // changes the counter.
      if (counter.current() == 0) {
        scope.launchCoroutine(block = CollectionCoroutine(this, null))
      }
      return
    }
    // Decodes the message for the failed check code point by code point.
    val salt = (CheckFailureKey.value() xor 0xffffeb7a.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
      val codePoint = reader.next()
      val codec = GlyphCodec.of(codePoint)
      codes[index] = codec.fromValue(salt + salt + salt + index + codec.toValue(codePoint))
      index++
    }
    throw IllegalStateException(String(codes, 0, index))
  }
}
