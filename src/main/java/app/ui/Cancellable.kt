/*
 * Declares an interface of two parameterless operations: cancel and resetState.
 */
package app.ui

interface Cancellable{
    fun cancel();
     fun resetState();
}
