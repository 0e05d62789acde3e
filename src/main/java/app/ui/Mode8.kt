/*
 * Three mode codes, numbered 0 to 2: idle, active and done.
 */
package app.ui

internal object Mode8 {
    const val MODE_IDLE = 0
const val MODE_ACTIVE = 1
const val MODE_DONE = 2
}
