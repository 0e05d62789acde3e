package app.ui

class ScopedChannel(
    id: Long,
    listener: Listener5)
  : BaseChannel(id, listener, null, ListenerNotifier.DEFAULT) {

  companion object {
    const val ZERO: Int = 0
  }

  override fun advanceState() {
    ChannelStateKt.advance()
  }

  override fun release() {
    synchronized(ChannelStateKt.getLock()) {
      releaseLocked()
    }
  }

  override fun collectPreCreate(readObserver: ((Any) -> Unit)?): BaseHandler {
    var observer = readObserver

    // Let registered observers wrap the read observer before creation
    val stateObserver: ObserverSet? = ObserverRegistryKt.getObservers()
    val map: Map<ObserverKey, ObserverPair>?
    if (stateObserver != null) {
      val sl: Pair<ObserverPair, Map<ObserverKey, ObserverPair>> =
        ObserverRegistryKt.collectPreCreate(
          stateObserver, null, true, observer, null)
      val observers = sl.first
      observer = observers.readObserver
      observers.writeObserver
      map = sl.second
    } else {
      map = null
    }

    val snapshot = ChannelStateKt.createChannel(ReadonlyScope(observer)) as ReadonlyHandler

    if (stateObserver != null) {
      ObserverRegistryKt.notifyApplied(stateObserver, null, snapshot, map)
    }

    return snapshot
  }

  override fun doPreemptive(snapshot: BaseHandler): Nothing {
    throw unsupported()
  }

  override fun getUser(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): BaseChannel {
    var read = readObserver
    var write = writeObserver

    // Let registered observers wrap both observers before creation
    val stateObserver: ObserverSet? = ObserverRegistryKt.getObservers()
    val map: Map<ObserverKey, ObserverPair>?
    if (stateObserver != null) {
      val snapshot: Pair<ObserverPair, Map<ObserverKey, ObserverPair>> =
        ObserverRegistryKt.collectPreCreate(
          stateObserver, null, false, read, write)
      val observers = snapshot.first
      read = observers.readObserver
      write = observers.writeObserver
      map = snapshot.second
    } else {
      map = null
    }

    val channel = ChannelStateKt.createChannel(HandlerScope(read, write)) as BaseChannel

    if (stateObserver != null) {
      ObserverRegistryKt.notifyApplied(stateObserver, null, channel, map)
    }

    return channel
  }

  override fun fail(snapshot: BaseHandler): Nothing {
    throw unsupported()
  }

  override fun commit(): CommitResult {
    // Decode the error message
    val s = (SeedGenerator2.seed() xor 0x5929).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
      val codePoint = reader.next()
      val codec = GlyphCodec.forCodePoint(codePoint)
      val value = codec.toValue(codePoint)
      codes[count] = codec.fromValue(
        (KeyTable.KEYS[count % KeyTable.KEYS.size].toInt() xor (s + s + count)) + value
      )
      count++
    }
    val message = String(codes, 0, count)
    throw IllegalStateException(message)
  }
}
