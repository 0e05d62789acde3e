package com.weltatro.cava

import app.ui.Marker4

@Marker4
interface OrderControllerStateListener {
	val orderControllerState: Int
	fun onOrderControllerStateChanged(i: Int)
	operator fun invoke(i: Int, vararg args: Any?): Any?
}
