/*
 * As a suspend check, reports whether a given value is non-null.
 */
package app.ui

class CheckedSuspendLambda {

    suspend fun checkValue(value: Any?): Boolean {
        return value != null
    }
}
