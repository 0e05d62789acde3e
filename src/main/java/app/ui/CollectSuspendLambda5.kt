/*
 * Builds a suspend block; each run collects provider.provide() through PlaidColor8 into its own
 * new list.
 */
package app.ui

public fun CollectSuspendLambda5(provider: PageProvider, enabled: Callback3<Boolean>): suspend TaskScope.() -> Unit = {
    val list = ArrayList<Any?>()
    provider.provide().collect(PlaidColor8(list, enabled))
}
