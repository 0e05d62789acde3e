package app.ui

/**
 * A factory that creates [IconInfo] instances.
 */
@Marker4
class ProviderFactory5(val authViewModel: AuthViewModel2?) : ComponentFactory2 {

    /**
     * Creates an [IconInfo] for [modelClass].
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : CloseableScope> create(modelClass: Class<T>): T {

        // isAssignableFrom also matches supertypes of IconInfo, which then receive an IconInfo.
        // authViewModel may be null.
        if (modelClass.isAssignableFrom(IconInfo::class.java)) {
            return IconInfo(authViewModel) as T
        }

        // Any other class throws, with no message.
        throw IllegalArgumentException()
    }

    companion object {
        const val dispatch6 = 8
    }
}
