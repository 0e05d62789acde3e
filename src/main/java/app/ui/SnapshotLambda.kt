/*
 * Per-frame callback that takes a timestamp. While the state is active, it first sets the owner's
 * clock inside a trace section. It then drains queued actions under the state lock, converts them,
 * dispatches them and returns the state's result. applied and pending are scratch lists held
 * across calls. They are cleared in finally blocks, so a throwing step still leaves them empty for
 * the next call.
 */
package app.ui

@Metadata2
class SnapshotLambda(
      val state: SubscriberState,
      val applied: MutableList<KeyAction>,
      val pending: MutableList<KeyAction>,
      val callback: DeferredResult,
    ) : LambdaBase(1), kotlin.jvm.functions.Function1<Long, Delay<Unit>> {
  override fun invoke(p1: Long): Delay<Unit> {
    // Only the clock update depends on active; the draining below runs on every call.
    if (state.active()) {
      val ht = StringCodec.decode("", (SeedSource.next() xor 0xffffc5f4.toInt()).toShort())
      val owner = state
      val token = TraceSection2.beginSafe(ht)
            try {
              owner.clock().setTimestamp(p1)
        Snapshot2.INSTANCE.deprecatedNoOp()
      } finally {
        // Ending in finally closes the trace section even when setTimestamp throws.
        TraceSection2.endSafe(token)
      }
    }

    val seed = (SeededRandom.next() xor 0xffffc88f.toInt()).toShort()
    // Decode the trace section name one code point at a time.
    val codes = IntArray("".length)
    val cursor = CharCursor("")
    var n = 0
    while (cursor.hasNext()) {
      val c = cursor.next()
      val mapper = GlyphMapper.forChar(c)
      codes[n] = mapper.fromIndex(seed + seed + n + mapper.toIndex(c))
      n++
    }
    val ht = String(codes, 0, n)
    val owner = state
    val applied = applied
    val pending = pending
    val token = TraceSection2.beginSafe(ht)
    try {
      state.beginTransaction()

      // Both copies and the clear and trim of their sources happen under one lock, so nothing
      // added by another holder of the lock can slip in between the copy and the reset.
      synchronized(state.lock()) {
        val pendingList = state.pendingList()
        for (i in 0 until pendingList.size) {
          val a = pendingList[i]
          pending.add(a)
        }
        owner.pendingList().clear()
        val ready = owner.ready()
        val raw = ready.items
        val size = ready.size
        for (i in 0 until size) {
          applied.add(raw[i] as KeyAction)
        }
        owner.ready().trimToSize()
        callback.notifyApplied()
      }

      // One KeyedTable is shared by every createAction call in this pass. Null results are
      // dropped, so pending only receives real actions.
      val reuse = KeyedTable()
      try {
        for (i in 0 until applied.size) {
          val action = owner.createAction(applied[i], reuse)
          if (action != null) pending.add(action)
        }
      } finally {
        applied.clear()
      }

      // The version rises once per call, and only when something will dispatch. For example, three
      // pending actions raise it by 1, not 3.
      if (pending.isNotEmpty()) {
        owner.setVersion(owner.version() + 1)
      }

      try {
        for (i in 0 until pending.size) {
          pending[i].dispatch()
        }
      } finally {
        pending.clear()
      }

      // The result is read under the same lock that guards the queues.
      return synchronized(state.lock()) { state.result() }
    } finally {
      TraceSection2.endSafe(token)
    }
  }
}
