/*
 * A sealed type whose companion exposes only NONE, the constant zero.
 */
package app.ui

sealed class TaskConstants {
    companion object {
        const val NONE: Int = 0
    }
}
