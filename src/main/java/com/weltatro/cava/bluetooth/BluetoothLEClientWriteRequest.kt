/*
 * Holds a UUID and a byte payload for a write, and the getters read both through a selector
 * dispatch keyed by SlotStore.key(). The string constructor throws IllegalArgumentException on
 * malformed UUID text.
 */
package com.weltatro.cava.bluetooth

import app.ui.SlotStore
import java.util.UUID

class BluetoothLEClientWriteRequest(@JvmField val requestUuid: UUID, @JvmField val requestBytes: ByteArray) {
	constructor(uuid: String, bytes: ByteArray) : this(UUID.fromString(uuid), bytes)

	val uuid: UUID
		get() = dispatch(577942) as UUID
	val bytes: ByteArray
		get() = dispatch(59789) as ByteArray

	// Resolves a member selector to the matching field.
	private fun dispatch(i: Int, vararg args: Any?): Any? {
		return when (i % (2254836685L.toInt() xor SlotStore.key())) {
			1 -> requestUuid
			2 -> requestBytes
			else -> null
		}
	}

	operator fun invoke(i: Int, vararg args: Any?): Any? = dispatch(i, *args)
}
