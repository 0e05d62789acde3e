/*
 * Resolves three arguments by slot index from an OperationArgs, runs one of them inside a scope
 * opened from another, then finishes the bundle writer. Slots 0, 1 and 2 are reached through
 * getFirst, getMiddle and getLast, which wrap each index with ObjectParam.of, and describe
 * supplies a text for each of the same three slots. The scope's completion flag is set before any
 * writer step, and the writer steps run only when the dispatch returns normally.
 */
package app.ui

object CallbackDispatcher2 : AbstractRangeSpec(0, 3, 1, null) {

    override fun describe(i: Int): String {
        if (ObjectParam.equal(i, ObjectParam.of(0))) {
            return TextCrypt.decode("", (RangeSeedSource.seed() xor 0xffffee5a.toInt()).toShort())
        }
        if (ObjectParam.equal(i, ObjectParam.of(1))) {
            val seed = (SeedSource.seed() xor 0xffff9fd8.toInt()).toShort()
            val shift = (SeedSource.seed() xor 0xffffa4d8.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasNextCodePoint()) {
                val codePoint = cursor.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                codes[index] = mapper.fromOffset(seed + index + mapper.toOffset(codePoint) + shift)
                index++
            }
            return String(codes, 0, index)
        }
        if (ObjectParam.equal(i, ObjectParam.of(2))) {
            val seed = (RangeSeedSource.seed() xor 0xffff9f8f.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasNextCodePoint()) {
                val codePoint = cursor.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                val offset = mapper.toOffset(codePoint)
                codes[index] = mapper.fromOffset((StringCrypt.KEY[index % StringCrypt.KEY.size].toInt() xor (seed + seed + index)) + offset)
                index++
            }
            return String(codes, 0, index)
        }
        // Any index outside 0..2 falls through to the superclass description.
        return super.describe(i)
    }

    fun getFirst(): Int = ObjectParam.of(0)

    fun getLast(): Int = ObjectParam.of(2)

    fun getMiddle(): Int = ObjectParam.of(1)

    // Runs the pending work against the opened writer, then moves the result into the target writer.
    public override fun dispatch(receiver: OperationArgs, messageWriter: MessageWriter<*>, bundleWriter: BundleWriter4, notificationHelper: NotificationHelper) {
        // Slot 1 must hold a ClassAliasRegistry, slot 0 a ServiceCreationDispatcher5 and slot 2 a
        // DelegatingRunnable; any other type makes the cast throw before a scope is opened.
        val registry = receiver.resolve(getMiddle()) as ClassAliasRegistry
        val eventDispatcher = receiver.resolve(getFirst()) as ServiceCreationDispatcher5
        val dispatcher = receiver.resolve(getLast()) as DelegatingRunnable
        val executor = registry.openScope()
        try {
            dispatcher.dispatch(messageWriter, executor, notificationHelper)
        } catch (e: Throwable) {
            // On failure the scope is marked incomplete and the error is rethrown, so none of the
            // writer calls below run.
            executor.setCompleted(false)
            throw e
        }
        executor.setCompleted(true)
        bundleWriter.checkSdArgs()
        // The registry's index comes from the slot-0 dispatcher, and the false flag is passed
        // through unchanged.
        bundleWriter.checkPrecisionArgs(registry, eventDispatcher.indexFor(registry), false)
        bundleWriter.finishLintReferences()
    }

}
