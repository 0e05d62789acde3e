/*
 * Contract for producing a CallEventListener for a LookupRequest, plus a generic op-code dispatch.
 */
package app.ui

interface RequestExecutor {
    fun listen(request: LookupRequest): CallEventListener

    fun dispatch(op: Int, vararg args: Any?): Any?

}
