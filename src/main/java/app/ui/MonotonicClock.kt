/*
 * Measures time as nanoseconds elapsed since startNanos and wraps such readings in ReadingMark
 * values for the ClockSource marks. Each public method calls handle with an id that is reduced
 * modulo a value derived from DispatchKey to pick a branch, so the reduced id, not the method
 * name, decides which computation runs. Offsets and differences go through SaturatingMath with
 * ClockUnit.BASE.
 */
package app.ui

/**
 * Monotonic clock based on [System.nanoTime], measured from a baseline captured
 * when the object is initialized.
 */
public object MonotonicClock : ClockSource {
	/**
	 * Reference baseline captured at object initialization.
	 */
	@JvmField
	val startNanos: Long = System.nanoTime()

	private fun handle(id: Int, vararg args: Any?): Any? {
		val result: Any?
		when (id % (0x866613cd.toInt() xor DispatchKey.get())) {
			1 -> {
				val reading = args[0] as Long
				val amount = args[1] as Long
				// Shifts a reading by amount through SaturatingMath and wraps the result as a new
				// mark.
				result = ReadingMark.of(SaturatingMath.offset(reading, ClockUnit.BASE, amount))
			}
			2 -> result = SaturatingMath.between(args[0] as Long, args[1] as Long, ClockUnit.BASE)
			3 -> {
				val reading = args[0] as Long
				// Time passed from the given reading up to now, both relative to startNanos.
				result = SaturatingMath.since(elapsedNanos(), reading, ClockUnit.BASE)
			}
			4 -> result = ReadingMark.of(elapsedNanos())
			// Subtracting the baseline keeps readings relative: with startNanos 1000 and nanoTime
			// 5000, the reading is 4000.
			7 -> result = System.nanoTime() - startNanos
			2353 -> {
				val seed = CipherSeed.get()
				val mask = ((25915.inv() and seed) or (seed.inv() and 0x653b)).toShort().toInt()
				val codes = IntArray("".length)
				val reader = CodePointReader("")
				var count = 0
				while (reader.hasNext()) {
					val codePoint = reader.next()
					val mapper = CharMapper.forCodePoint(codePoint)
					val value = mapper.toValue(codePoint)
					val key = mask xor count
					codes[count] = mapper.fromValue((key and value) + (key or value))
					count++
				}
				result = String(codes, 0, count)
			}
			// Both branches box the same current reading.
			2935 -> result = ReadingMark.box(currentMark())
			3243 -> result = ReadingMark.box(currentMark())
			else -> return null
		}
		return result
	}

	/**
	 * Elapsed time since [startNanos], in nanoseconds.
	 */
	private fun elapsedNanos(): Long {
		return handle(338800) as Long
	}

	override fun toString(): String {
		return handle(254787) as String
	}

	override fun mark(): ClockMark {
		return handle(474588) as ClockMark
	}

	fun elapsedSince(reading: Long): Long {
		return handle(624445, reading) as Long
	}

	fun readingFrom(first: Long, second: Long): Long {
		return handle(112932, first, second) as Long
	}

	override fun comparableMark(): ComparableClockMark {
		return handle(43101) as ComparableClockMark
	}

	fun currentMark(): Long {
		return handle(53148) as Long
	}

	override fun dispatch(id: Int, vararg args: Any?): Any? {
		return handle(id, *args)
	}

	fun readingBetween(first: Long, second: Long): Long {
		return handle(378653, first, second) as Long
	}
}
