/*
 * Pairs a StatusCode with response bytes and reads both back through a selector dispatch keyed by
 * SlotStore.key(). The companion shares one EMPTY instance that holds a zero-length array.
 */
package com.weltatro.cava.bluetooth

import app.ui.SlotStore
import app.ui.StatusCode

class BluetoothLEServerReadResponse(@JvmField val responseStatus: StatusCode, @JvmField val responseBytes: ByteArray) {
	/**
	 * The status int indexes StatusCode.values() directly, so a negative or too-large value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	constructor(status: Int, bytes: ByteArray) : this(StatusCode.values()[status], bytes)

	val status: StatusCode
		get() = dispatch(39859) as StatusCode
	val bytes: ByteArray
		get() = dispatch(212578) as ByteArray

	// Resolves a member selector to the matching field.
	private fun dispatch(i: Int, vararg args: Any?): Any? {
		return when (i % (2254836685L.toInt() xor SlotStore.key())) {
			1 -> responseStatus
			2 -> responseBytes
			else -> null
		}
	}

	operator fun invoke(i: Int, vararg args: Any?): Any? = dispatch(i, *args)

	companion object {
		@JvmField
		val EMPTY = BluetoothLEServerReadResponse(StatusCode.DEFAULT, ByteArray(0))

		@JvmStatic
		fun defaultInstance(): BluetoothLEServerReadResponse = staticDispatch(93009) as BluetoothLEServerReadResponse

		@JvmStatic
		fun empty(): BluetoothLEServerReadResponse = staticDispatch(431801) as BluetoothLEServerReadResponse

		@JvmStatic
		fun staticDispatch(i: Int, vararg args: Any?): Any? {
			return when (i % (2254836685L.toInt() xor SlotStore.key())) {
				6 -> EMPTY
				7 -> defaultResponse()
				else -> null
			}
		}

		// Companion cases 6 and 7 both yield the shared EMPTY, and this one returns it without
		// going through the dispatch.
		fun defaultResponse(): BluetoothLEServerReadResponse = EMPTY
	}
}
