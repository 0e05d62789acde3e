package app.ui

/**
 * Factory creating [ResourceSettings] instances bound to an [Account].
 */
class ProviderWrapper2(private val account: Account) : ComponentFactory2 {
    fun currentAccount(): Account = account

    override fun <T : CloseableScope> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ResourceSettings::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ResourceSettings(account) as T
        }
        throw IllegalArgumentException()
    }
}
