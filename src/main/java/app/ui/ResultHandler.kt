/*
 * Callback that receives, for each LookupRequest, either a DispatchResult or the IOException that
 * ended it.
 */
package app.ui

import java.io.IOException

interface ResultHandler {

    fun onResult(request: LookupRequest, result: DispatchResult)

    fun onError(request: LookupRequest, error: IOException)
}
