/*
 * Holds integer status codes, where PENDING shares the value 0 with IDLE and NONE is -1.
 */
package app.ui

object StatusCodes2 {
    const val DONE = 3
    const val WAITING = 2
    const val RUNNING = 1
    const val IDLE = 0

    const val PENDING = 0
    const val NONE = -1
}
