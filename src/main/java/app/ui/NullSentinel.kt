package app.ui

import java.io.Serializable

object NullSentinel : Serializable {
    const val serialVersionUID: Long = 0L

    // Deserialization resolves to the shared ResolvedSentinel instance.
    private fun readResolve(): Any = ResolvedSentinel
}
