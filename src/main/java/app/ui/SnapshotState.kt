package app.ui

/**
 * Mutable holder for the values of a [ScrollParams].
 */

internal class SnapshotState(params: ScrollParams) {
    var module: ScrollModule = params.module
    var enabled: Boolean = params.reverse
    var count: Int = params.count

    /**
     * Builds a new [ScrollParams] from the current values.
     */

    fun copy(): ScrollParams {
        return ScrollParams(
            module = ScrollCopy.copyOf(Defaults.value(), module),
            count = count,
            reverse = enabled
        )
    }

    companion object {

        /**
         * Intentionally empty.
         */

        @JvmStatic
        fun clear() {
        }

        /**
         * Intentionally empty.
         */

        @JvmStatic
        fun reset() {
        }
    }
}
