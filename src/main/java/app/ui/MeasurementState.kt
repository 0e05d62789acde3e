/*
 * Tracks the packed offset and size of a measured element, raises dirty when either changes, and
 * publishes a resolved LayoutInfo through owner. measureNodes feeds the offset to updateTime, and
 * updateSize feeds the size. measure then builds a rectangle, lazily creates one reused
 * PageSource, and launches a coroutine only while dirty. lastSize and lastTime keep the first
 * specified offset and size, which currentOrNull reads back.
 */
package app.ui

import java.util.ArrayList

class MeasurementState {
	@JvmField
	var dirty: Boolean = false
	@JvmField
	var nodes: MutableList<Item>? = null
	@JvmField
	var lastTracker: PageSource<LayoutInfo, AnimationValue>? = null
	@JvmField
	var previousTime: Long = ClockSource.INSTANCE.nanos()
	@JvmField
	var lastValue: Long = Offset.INSTANCE.now()
	@JvmField
	var lastSize: Long = Offset.INSTANCE.now()
	@JvmField
	var lastTime: Long = ClockSource.INSTANCE.nanos()
	@JvmField
	val owner: Callback3 = Constants2.create(null, null, 2, null)
	@JvmField
	var totalOffset: Long = Offset.INSTANCE.zero()
	
	private fun lastValueRect(v: LayoutInfo) {
		owner.setValue(v)
	}
	
	// 9205357640488583168L is the packed "unspecified" value; the mask ignores the sign bits.
	private fun updateTime(time: Long) {
		val lastValue = this.lastValue
		// Only a change in the x component of a previously specified offset marks the state dirty.
		if ((lastValue and 0x7fffffff7fffffffL) != 9205357640488583168L && !PackedInts.equal(PackedOffsetKt.x(time), PackedOffsetKt.x(lastValue))) {
			dirty = true
		}
		this.lastValue = time
		if ((lastSize and 0x7fffffff7fffffffL) == 9205357640488583168L) {
			lastSize = time
		}
	}
	
	private fun currentValue(): LayoutInfo {
		return owner.getValue() as LayoutInfo
	}
	
	private fun measure(scope: CoroutineScope3, connection: Context3): LayoutInfo {
		val offset = lastValue
		if ((0x7fffffff7fffffffL and offset) != 9205357640488583168L) {
			val size = previousTime
			// Both offset and size must be specified before a tracker is created or any work is
			// launched.
			if (size != 9205357640488583168L) {
				val rect = PackedRectUtils.unpackRect(offset, size)
				var tracker = lastTracker
				if (tracker == null) {
					tracker = PageSource(rect, HashUtil.nullable(LayoutInfo.Companion), null, null, 12, null)
				}
				lastTracker = tracker
				if (dirty) {
					// Clearing dirty before launching gives one launch per change, until
					// updateTime or updateSize raises it again.
					dirty = false
					CoroutineLauncher.launch(scope, null, CoroutineStartMode.DEFAULT, SuspendLaunchLambda(tracker, rect, connection, this, null), 1, null)
				}
			}
		}
		val tracker2 = lastTracker
		val currentValue = if (tracker2 == null) null else tracker2.current()
		return currentValue ?: LayoutInfo.DEFAULT
	}
	
	fun currentOrNull(): LayoutInfo? {
		val timestamp = lastTime
		val lastSize = this.lastSize
		return if ((0x7fffffff7fffffffL and lastSize) != 9205357640488583168L && timestamp != 9205357640488583168L) PackedRectUtils.unpackRect(lastSize, timestamp) else null
	}
	
	fun setSizes(dimension1: Long, dimension2: Long) {
		this.lastSize = dimension1
		this.lastTime = dimension2
	}
	
	fun updateSize(dimens: Long) {
		val lastSize = this.previousTime
		if (lastSize != 9205357640488583168L && !Position.equal(Size.of(dimens), Size.of(lastSize))) {
			dirty = true
		}
		this.previousTime = dimens
		if (lastTime == 9205357640488583168L) {
			lastTime = dimens
		}
	}
	
	fun previousTime(): Long {
		return lastTime
	}
	
	/**
	 * The state is settled when no change is pending and no tracker reports ready; in that case
	 * resolve returns null instead of owner's value.
	 */
	fun isSettled(): Boolean {
		if (!dirty) {
			val paintersTrackerState = lastTracker
			if (!(paintersTrackerState != null && paintersTrackerState.isReady())) {
				return true
			}
		}
		return false
	}
	
	fun setLastTime(time: Long) {
		this.lastTime = time
	}
	
	fun measureNodes(
		measuring: LayoutResolver,
		vector2: Element,
		root: CoroutineScope3,
		dimension1: Boolean,
		dimension2: Boolean,
		connection: Context3,
	) {
		val firstChild = vector2.firstChild() ?: return
		val nextOf = measuring.find(vector2)
		var m = Offset.INSTANCE.zero()
		// The child list cache is kept only in this mode, and m collects the net change in the
		// summed distances of matching children. Example: with cached [A, B, C] and new matches
		// [A, D], A adds nothing, B to D adds dist(D) minus dist(B), then C is dropped and dist(C)
		// is subtracted.
		if (!dimension2 && dimension1) {
			var mutableList = this.nodes
			if (mutableList == null) {
				mutableList = ArrayList()
			}
			var index = 0
			var sub = firstChild
			// The walk stops at the sibling whose nextOf equals the stop marker found for the
			// element, or at the last sibling.
			while (!(measuring.nextOf(sub) == nextOf)) {
				if (sub.isMatching()) {
					if (mutableList.size == index) {
						mutableList.add(sub)
						m = Offset.plus(m, Distance.of(sub))
					} else {
						if (!(mutableList.get(index) == sub)) {
							val subtractOffsets = Offset.subtract(m, Distance.of(mutableList.get(index)))
							mutableList.set(index, sub)
							m = Offset.plus(subtractOffsets, Distance.of(sub))
						}
					}
					index++
				}
				sub = sub.next() ?: break
			}
			var lastIndex = mutableList.size - 1
			if (index <= lastIndex) {
				while (true) {
					m = Offset.subtract(m, Distance.of(mutableList.get(lastIndex)))
					mutableList.removeAt(mutableList.size - 1)
					if (lastIndex == index) {
						break
					}
					lastIndex--
				}
			}
			this.nodes = mutableList
		}
		// totalOffset accumulates every net change, so it carries across calls.
		totalOffset = Offset.plus(totalOffset, m)
		val computeSize = LayoutResolver.computeSize(measuring, nextOf, firstChild, 0L, dimension2, 2, null)
		updateTime(Offset.plus(computeSize, totalOffset))
		// Flips the sign bits of both packed components to negate the offset.
		lastValueRect(measure(root, connection).lerp(Offset.ceil(totalOffset xor -0x7fffffff80000000L)))
	}
	
	fun resolve(): LayoutInfo? {
		if (isSettled()) return null
		return currentValue()
	}
}
