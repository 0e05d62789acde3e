/*
 * Shows the activity's Bluetooth-off dialog when a broadcast's action matches an expected string
 * and Bluetooth is disabled. Both onReceive and dispatch go through handle, which picks a branch
 * from the id modulo a value derived from DispatchSeed.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity

class TransferIdentityReceiver(@JvmField val activity: TransferIdentityQRCodeActivity) : BroadcastReceiver() {
	// Routes a call id to its handler; id 2 (after the modulus) handles a received broadcast.
	private fun handle(id: Int, vararg args: Any?): Any? {
		// Any id that lands outside branch 2 does nothing, and every path returns null.
		when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
			2 -> {
				val context = args[0] as Context
				val action = (args[1] as Intent).action
				// Decodes the expected action string.
				val seed = (CalendarModel.getSecond() xor 0xffffe573.toInt()).toShort()
				val codes = IntArray("".length)
				val cursor = CharCursor("")
				var count = 0
				while (cursor.hasMore()) {
					val ch = cursor.nextChar()
					val codec = CharCodec.of(ch)
					codes[count] = codec.charOf(codec.codeOf(ch) - (seed + seed + count))
					count++
				}
				// A matching action with Bluetooth enabled leaves the activity untouched.
				if (action == String(codes, 0, count) && !PlatformChecks.isBluetoothEnabled(context)) {
					activity.showBluetoothOffDialog()
				}
				return null
			}
			else -> return null
		}
	}

	@Override
	override fun onReceive(context: Context, intent: Intent) {
		handle(524799, context, intent)
	}

	fun dispatch(id: Int, vararg args: Any?): Any? {
		return handle(id, *args)
	}
}
