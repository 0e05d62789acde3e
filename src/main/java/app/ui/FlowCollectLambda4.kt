/*
 * Builds the collect block for a flow of the owner's values. The owner is resolved once, and the
 * kind of snapshot decides whether the block emits, throws or stops. After an emit it subscribes
 * to the owner's update chain, which is combined with that same snapshot.
 */
package app.ui

// Emits the current value first, then forwards the owner's later updates.
internal fun flowCollectLambda4(owner: ComposeOwner): suspend Handler4<Any?>.() -> Unit = collect@{
    val snapshot = owner.resolve(false)
    when (snapshot) {
        is HashedValue -> emit(snapshot.value)
        is FailureState -> {
            // The exception message is built one code point at a time, mixing each with
            // StringCrypt.key and a seed taken from MessageSeed.
            val seed = (MessageSeed.next() xor 0xffffddfe.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                val base = codec.decode(codePoint)
                codes[count] = codec.encode(
                    (StringCrypt.key[count % StringCrypt.key.size] xor (seed + seed + count)) + base
                )
                count++
            }
            throw IllegalStateException(String(codes, 0, count))
        }
        is FailureResult -> throw snapshot.error
        is ErrorResult2 -> return@collect
    }
    // Updates are combined with the snapshot already emitted, through ScopeOrderCheck.
    val updates = owner
        .owned()
        .flowOf()
        .attach(OwnerWrapper(owner, null))
        .wrapOwner(SuspendPredicate(null))
        .combine(ScopeOrderCheck(snapshot, null))
    collectWith(FlowWrapper(updates).wrap(AutofillRetryLambda(owner, null)))
}
