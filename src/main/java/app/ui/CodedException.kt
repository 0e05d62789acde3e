/*
 * Throwable that carries an integer code fixed at construction.
 */
package app.ui

class CodedException(code: Int) : Throwable() {
    val code = code
}
