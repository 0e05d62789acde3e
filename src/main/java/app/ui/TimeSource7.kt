/*
 * Reads the time by resolving state with false and true and converting the result to Long.
 */
package app.ui

class TimeSource7(@JvmField val state: ComposeState) : TimeSource3 {

        override fun readTime(): Long {
                return state.resolve(
                false,
                true
                                ).asLong()
            }
    }
