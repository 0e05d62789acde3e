/*
 * Intent helpers: a bit test for flags, and typed readers of Parcelable and Serializable extras
 * that choose the getter by API level and return null on the caught exception.
 */
package app.ui

import android.content.Intent
import android.os.BadParcelableException
import android.os.Build
import android.os.Parcelable
import java.io.NotSerializableException
import java.io.Serializable

/**
 * True only when every bit of flags is set. Intent flags 0b0100 tested against 0b0110 give false,
 * and flags 0 always give true.
 */
fun Intent.hasFlags(flags: Int): Boolean = (this.flags and flags) == flags

/**
 * Inline and reified so that T::class.java is available for the typed getter on API 33 and later.
 */
inline fun <reified T : Parcelable> Intent.parcelableExtra(name: String): T? {
	return try {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(name, T::class.java) else {
			@Suppress("DEPRECATION") this.getParcelableExtra(name)
		}
	} catch (e: BadParcelableException) {
		null
	}
}

inline fun <reified T : Serializable> Intent.serializableExtra(name: String): T? {
	return try {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(name, T::class.java) else {
			// On older APIs, as? T turns a value of another type into null instead of throwing.
			@Suppress("DEPRECATION") getSerializableExtra(name) as? T
		}
	} catch (e: NotSerializableException) {
		null
	}
}
