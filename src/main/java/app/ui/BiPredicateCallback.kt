/*
 * Declares a callback that forces a session state and compares two values.
 */
package app.ui

interface BiPredicateCallback {

    fun forceSet(state: MrtdSessionState)
    fun equals(v1: Any?, v2: Any?): Boolean

}
