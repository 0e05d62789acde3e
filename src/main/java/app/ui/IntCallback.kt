/*
 * Single-method interface receiving an Int, so a Kotlin lambda can implement it.
 */
package app.ui

fun interface IntCallback { fun onInt(value: Int) }
