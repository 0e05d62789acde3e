/*
 * Walks the control words of the entry set's slot store as a resumable suspend lambda, yielding a
 * KeyValueEntry to a YieldScope for each occupied slot. invoke builds a fresh copy through create,
 * which stores the scope, and then runs invokeSuspend. Label 0 starts the scan, and label 1
 * resumes it after a suspended yield. Before each yield, every local is saved into the fields and
 * label is set to 1, so a resume restores them and carries on with the next byte of the same long.
 */
package app.ui

/**
 * Yields every stored key/value pair of [entries] into the given scope.
 */
class SuspendScanLambda(
	@JvmField val entries: EntrySet,
	continuation: Continuation2<*>?,
) : ResumableLambda(
	2,
	continuation
),
	BinaryFunction2<YieldScope, Continuation2<Unit>, Any?> {

	// State kept across suspensions
	@JvmField var bitIndex = 0
	@JvmField var longsTemp: Any? = null
	@JvmField var sizeTemp = 0
	@JvmField var scope: Any? = null
	@JvmField var owner: Any? = null
	@JvmField var lastIndex = 0
	@JvmField var label = 0
	@JvmField var bit = 0L
	@JvmField var indexTemp = 0

	override fun create(
		value: Any?,
		continuation: Continuation2<*>
	): Continuation2<Unit> {

		val next = SuspendScanLambda(
			entries,
			continuation
		)

		next.scope = value

		return next as Continuation2<Unit>
	}

	override fun invoke(
		value: YieldScope,
		continuation: Continuation2<Unit>,
	): Any? {
		return (create(
			value,
			continuation
		) as SuspendScanLambda)
			.invokeSuspend(Unit)
	}

	override fun invokeSuspend(
		result: Any?
	): Any? {

		val suspended = SuspendMarker.value()

		val scope: YieldScope
		val owner: EntrySet
		val longs: LongArray
		val first: Int
		var second: Int

		when (label) {
			0 -> {
				ResultChecks.throwOnFailure(result)

				scope = this.scope as YieldScope

				val values = EntrySet.slotStore(entries)

				owner = entries

				longs = values.longs

				// first is the index of the last long scanned. With fewer than two longs nothing
				// is yielded; with three, longs 0 and 1 are read and the final one is never read.
				first = longs.size - 2

				if (first < 0) return Unit

				second = 0
			}
			1 -> {
				var fifth = bitIndex
				val fourth = sizeTemp
				var third = bit
				second = indexTemp
				first = lastIndex
				longs = longsTemp as LongArray
				owner = this.owner as EntrySet
				scope = this.scope as YieldScope

				ResultChecks.throwOnFailure(result)

				// Finish the group that held the last yielded entry
				while (true) {
					third = third shr 8

					// Past the group's last byte, a full group that is not the last moves on to
					// the next long, while the shorter final group ends the scan.
					if (++fifth >= fourth) {
						if (fourth == 8 && second != first) {
							second++
							break
						}
						return Unit
					}

					if ((third and 0xFFL) < 128L) {

						val idx =
							(second shl 3) + fifth

						val key =
							EntrySet.slotStore(owner)
								.keys[idx]

						val value =
							EntrySet.slotStore(owner)
								.values[idx]

						val entry = KeyValueEntry(key, value)

						this.scope = scope
						this.owner = owner
						longsTemp = longs
						lastIndex = first
						indexTemp = second
						bit = third
						sizeTemp = fourth
						bitIndex = fifth
						label = 1

						if (scope.yieldValue(entry, this) === suspended) {
							return suspended
						}
					}
				}
			}
			else -> {
				val mask = (TextMask.value() xor 0x153b).toShort()
				val salt = (TextMask.value() xor 0x4b02).toShort()
				val codes = IntArray("".length)
				val reader = CodePointReader("")
				var count = 0
				while (reader.hasNext()) {
					val code = reader.nextCodePoint()
					val codec = CharCodec.forCode(code)
					codes[count] = codec.fromValue(mask + count + codec.toValue(code) + salt)
					count++
				}
				throw IllegalStateException(String(codes, 0, count))
			}
		}

		while (true) {

			var third = longs[second]

			// A long is skipped when every one of its eight bytes has its top bit set and its
			// lowest bit clear, since none of those bytes could pass the < 128 test below.
			if ((((third.inv() shl 7) and third) and -9187201950435737472L)
				!=
				-9187201950435737472L
			) {

				// fourth is 8 for each long before the last and 7 for the last one. With first 3,
				// second 0 gives 8 - 0 and second 3 gives 8 - 1.
				val fourth = 8 - ((second - first).inv() ushr 31)

				for (fifth in 0 until fourth) {

					// A byte below 128 marks an occupied slot, whose entry sits at index second *
					// 8 + fifth in both keys and values.
					if ((third and 0xFFL) < 128L) {

						val idx =
							(second shl 3) + fifth

						val key =
							EntrySet.slotStore(owner)
								.keys[idx]

						val value =
							EntrySet.slotStore(owner)
								.values[idx]

						val entry = KeyValueEntry(key, value)

						this.scope = scope
						this.owner = owner
						longsTemp = longs
						lastIndex = first
						indexTemp = second
						bit = third
						sizeTemp = fourth
						bitIndex = fifth
						label = 1

						if (scope.yieldValue(entry, this) === suspended) {
							return suspended
						}
					}

					third = third shr 8
				}

				if (fourth != 8) return Unit
			}

			if (second == first) return Unit

			second++
		}
	}
}
