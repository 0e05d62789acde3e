package app.ui

import android.os.Trace

object TraceSection2 {
	/** Begin a named trace section. */
	fun begin(name: String): Any? {
		Trace.beginSection(name)
		return null
	}

	/** End the current trace section. */
	fun end(flag: Any?) {
		Trace.endSection()
	}

	const val DEFAULT_FLAG: Int = 0
}
