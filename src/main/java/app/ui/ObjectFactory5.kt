package app.ui

internal class ObjectFactory5 {
    companion object {
        @JvmStatic
        fun create(config: Config): Channel? {
            return dispatch<Channel>(584585, config)
        }

        @JvmStatic
        fun <T> dispatch(
            dispatchKey: Int,
            vararg args: Any?,
        ): T? {
            when (dispatchKey % (SlotStore.nextKey() xor 0x866613cd.toInt())) {
                1 -> {
                    val config = args[0] as Config
                    return AssetLoader() as T?
                }

                else -> return null
            }
        }
    }
}
