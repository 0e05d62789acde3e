/*
 * ViewModel factory that builds a PageViewModel for the held account when the requested class is
 * PageViewModel or a supertype of it, and throws otherwise. The ReflectedClass overload and the
 * currentAccount getter go through a private keyed dispatch, so their results depend on the
 * remainder the key reduces to.
 */
package app.ui

class DelegatingHolder(
    val account: Account) : ViewModelProviderFactory {

    val currentAccount: Account
        get() = dispatch(0x74C59) as Account

    override fun <T : CloseableScope> create(key: ReflectedClass<T>, extras: CreationExtras): T {
        return dispatch(0x9317E, key, extras) as T
    }

    fun dispatchArgs(args: Int, vararg params: Any?): Any? = dispatch(args, *params)

    override fun <T : CloseableScope> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PageViewModel::class.java)) {
            return PageViewModel(account) as T
        }
        throw IllegalArgumentException()
    }

    override fun <T : CloseableScope> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super<ViewModelProviderFactory>.create(modelClass, extras)
    }

    /**
     * Remainder 0x01 returns the account, and 0x1210 returns the interface's default create;
     * anything else gives null.
     */
    private fun dispatch(args: Int, vararg params: Any?): Any? = when (args % (0x866613CD.toInt() xor SlotStore.seed())) {
        0x01 -> account
        0x1210 -> super<ViewModelProviderFactory>.create(params[0] as ReflectedClass<CloseableScope>, params[1] as CreationExtras)
        else -> null
    }
}
