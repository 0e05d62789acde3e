/*
 * An exception type without a message, exposing a constant CODE.
 */
package app.ui

class OperationAbortedException : Exception() {
    companion object {
        const val CODE: Int = 8
    }
}
