/*
 * Reports PackedOffset.Unspecified as the elapsed time on every call.
 */
package app.ui

class TimeHolder {

  fun getElapsedTime(): Long = PackedOffset.Unspecified
}
