/*
 * Declares a dispatch contract with two entry points, one by route and result and one by numeric
 * id with arbitrary arguments, plus two shared instances, NONE and DEFAULT.
 */
package app.ui

interface Dispatcher3 {

    fun dispatch(proxy: ProxyRoute, result: DispatchResult): ProxyInfo2

    fun dispatchById(id: Int, vararg args: Any?): Any?

    companion object {
        @JvmField
        val NONE: Dispatcher3 = DispatchFactory()

        @JvmField
        val DEFAULT: Dispatcher3 = ProxyAuthenticator()
    }
}
