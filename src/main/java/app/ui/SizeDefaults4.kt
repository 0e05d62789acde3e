/*
 * A singleton subclass of ScanException that carries the constant SIZE of 8.
 */
package app.ui

object SizeDefaults4 : ScanException() {
    const val SIZE = 8
}
