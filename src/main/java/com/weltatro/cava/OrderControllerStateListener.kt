/*
 * Contract exposing an integer state, a change callback, and selector-based invocation.
 */
package com.weltatro.cava


interface OrderControllerStateListener {
	val orderControllerState: Int
	fun onOrderControllerStateChanged(i: Int)
	operator fun invoke(i: Int, vararg args: Any?): Any?
}
