/*
 * Callbacks for cancel and clear events, plus a generic call keyed by an id.
 */
package app.ui

interface CancelListener2 {
   fun onCancel()

   fun onCleared()

   fun invokeMethod(methodId: Int, vararg args: Any?): Any?
}
