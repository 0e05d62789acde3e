/*
 * Forwards both lookups to ProviderSource, adding no state or caching of its own.
 */
package app.ui

class ProviderHolder2 {
    fun rangeSelector(): RangeSelector {
        return ProviderSource.rangeSelector()
    }


    fun completionCallback(): CompletionCallback {
        return ProviderSource.completionCallback()
    }

}
