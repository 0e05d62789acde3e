/*
 * Single-method interface taking an Int, so a Kotlin lambda can implement it.
 */
package app.ui

fun interface IntAction { fun perform(value: Int) }
