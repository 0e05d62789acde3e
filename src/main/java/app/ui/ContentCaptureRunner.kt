package app.ui

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager

/**
 * A Function2 implementation that forwards an id and its [Keyed] data to the [manager].
 */
class ContentCaptureRunner(val manager: AndroidContentCaptureManager) : Function2<Int, Keyed, Unit> {
	override fun invoke(p1: Int, p2: Keyed) {
		report(p1, p2)
	}

	fun report(i: Int, keyed: Keyed) {
		AndroidContentCaptureManager.`_᫄`(manager, i, keyed)
	}
}
