/*
 * Keeps small per-slot stacks of recycled BufferSegments so callers can reuse them instead of
 * allocating, and the calling thread's id picks the slot. Each slot is an AtomicReference to a
 * stack head. A thread swaps EMPTY into the slot while it edits it, so another thread that finds
 * EMPTY skips pooling or allocates a new segment. The public methods route through handle and
 * handleShared, which pick a branch from the id reduced modulo a value derived from DispatchKey.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReference

/**
 * Pool of reusable [BufferSegment]s, split into slots chosen by thread id.
 */
object BufferPool {

	const val MAX_SLOT_SIZE = 64 * 1024

	/** Marker stored in a slot while the slot is being modified. */
	@JvmField
	val EMPTY = BufferSegment(ByteArray(0), 0, 0, false, false)

	@JvmField
	val SLOT_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

	@JvmField
	val slots = Array(SLOT_COUNT) { AtomicReference<BufferSegment?>() }

	private fun handle(id: Int, vararg args: Any?): Any? {
		val result: Any?
		when (id % (0x866613cd.toInt() xor DispatchKey.get())) {
			1 -> {
				val first = slot().get()
				result = first?.limit ?: 0
			}
			2 -> result = MAX_SLOT_SIZE
			5 -> {
				val threadId = Thread.currentThread().id
				// Masks the thread id instead of using a modulus: with 4 slots the mask is 3, so
				// thread 10 uses slot 2.
				val slotIndex = (threadId and (SLOT_COUNT - 1L)).toInt()
				result = slots[slotIndex]
			}
			else -> return null
		}
		return result
	}

	@JvmStatic
	fun recycle(segment: BufferSegment) {
		handleShared(398586, segment)
	}

	@JvmStatic
	fun handleShared(id: Int, vararg args: Any?): Any? {
		var taken: BufferSegment? = null
		when (id % (0x866613cd.toInt() xor DispatchKey.get())) {
			6 -> {
				val segment = args[0] as BufferSegment
				// A segment still linked to neighbours is rejected with IllegalArgumentException,
				// and the message lambda runs only on that failure.
				require(segment.next == null && segment.prev == null) {
					val seed = OffsetSeed.get()
					val key = (((-3753).inv() and seed) or (seed.inv() and 0xea8.inv())).toShort().toInt()
					val codes = IntArray("".length)
					val reader = CodePointReader("")
					var count = 0
					while (reader.hasNext()) {
						val codePoint = reader.next()
						val mapper = CharMapper.forCodePoint(codePoint)
						codes[count] = mapper.fromValue(mapper.toValue(codePoint) - ((count.inv() and key) or (key.inv() and count)))
						count++
					}
					String(codes, 0, count)
				}
				if (segment.shared) return null
				val slot = slot()
				// Leaving EMPTY in the slot locks it; if the slot already held EMPTY, another
				// thread is editing it and this segment is simply not pooled.
				val oldItem = slot.getAndSet(EMPTY)
				if (oldItem === EMPTY) {
					return null
				}
				val oldSize = oldItem?.limit ?: 0
				if (oldSize >= MAX_SLOT_SIZE) {
					slot.set(oldItem)
					return null
				}

				segment.next = oldItem
				segment.pos = 0
				// The head's limit tracks the pooled bytes, adding 8192 per segment: starting from
				// an empty slot, the eighth recycle reaches 65536, and later recycles are dropped
				// until take frees room.
				segment.limit = oldSize + 0x2000
				slot.set(segment)
			}
			7 -> {
				val slot = slot()
				val item = slot.getAndSet(EMPTY)
				when {
					// The slot is busy, so a new segment is allocated rather than waiting.
					item === EMPTY -> taken = BufferSegment()
					item == null -> {
						// Puts back the null head that getAndSet replaced with EMPTY.
						slot.set(null)
						taken = BufferSegment()
					}
					else -> {
						slot.set(item.next)
						item.next = null
						// Pops the head and hands it out unlinked, with limit 0.
						item.limit = 0
						taken = item
					}
				}
			}
			else -> return null
		}
		return taken
	}

	@JvmStatic
	fun take(): BufferSegment {
		return handleShared(345443) as BufferSegment
	}

	@Suppress("UNCHECKED_CAST")
	private fun slot(): AtomicReference<BufferSegment?> {
		return handle(66435) as AtomicReference<BufferSegment?>
	}

	fun byteCount(): Int {
		return handle(146148) as Int
	}

	fun maxSize(): Int {
		return handle(212577) as Int
	}

	fun dispatch(id: Int, vararg args: Any?): Any? {
		return handle(id, *args)
	}

}
