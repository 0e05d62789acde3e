/*
 * Exception type that carries no message and exposes a constant code.
 */
package app.ui

class ConfigException : Exception() {

    companion object {
        const val CODE = 8
    }
}
